/*
 * Checks the signed-merchant list and info endpoints and the fee updates against a fixed agent
 * tree: agent AG with sub-agent AG+1, merchant MER under manager MGR, and merchant MER+1 under the
 * same agent but manager MGR+1. That split lets the tests tell agent-wide lists, which hold both
 * merchants, from lists for the caller's own manager id, which hold only MER. It also separates
 * requests sent with version 2.0 from those sent without it. Channel signing rows are inserted
 * within each test, and the @After method removes any sign_my_bank_merchant row for MER.
 */
package com.brivitra.agent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.JsonNode;
import java.math.BigDecimal;
import standin.channel.PolyPayChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Signed-merchant lists and info, registration lists, sub-agent choice and fee updates (/app/merchant/signed-*, /app/signed-merchant). */
public class AppSignedMerchantTest extends AppTestSupport {

    static final long MER = 7_506_300L, AG = 7_506_400L, MGR = 7_506_500L, REG = 7_506_600L;
    private String t;

    @Before
    public void data() throws Exception {
        // The MER+1 and AG+1 rows seeded below are cleared too.
        jdbcTemplate.update("delete from merchant where id in (?, ?)", MER, MER + 1);
        jdbcTemplate.update("delete from sign_lkl_poly_merchant where merchant_id = ?", MER);
        jdbcTemplate.update("delete from agent where id in (?, ?)", AG, AG + 1);
        jdbcTemplate.update("delete from merchant_register where id = ?", REG);
        jdbcTemplate.update("delete from open_org where org_id = 'AppSignedMerchantTest'");
        jdbcTemplate.update("insert into agent(id, company_name, level, status, manager_id, term) values (?, 'AppSignedMerchantTest-a', 1, 2, ?, 0)", AG, MGR);
        // The sub-agent has p_id AG, which the sub-agent list endpoints below return.
        jdbcTemplate.update("insert into agent(id, company_name, level, status, manager_id, p_id, term) values (?, 'AppSignedMerchantTest-sub', 0, 2, ?, ?, 0)", AG + 1, MGR, AG);
        jdbcTemplate.update("insert into merchant(id, name, agent_id, manager_id, status) values (?, 'AppSignedMerchantTest-m', ?, ?, 0)", MER, AG, MGR);
        // MGR+1 differs from the token's MGR, so this merchant shows in agent-wide lists but not
        // in self lists.
        jdbcTemplate.update("insert into merchant(id, name, agent_id, manager_id, status) values (?, 'AppSignedMerchantTest-o', ?, ?, 0)", MER + 1, AG, MGR + 1);
        t = token(AG, MGR, "0003", "010001", "010002", "010007", "010005", "611001");
    }

    @After
    public void noMyBankSigningLeft() {
        jdbcTemplate.update("delete from sign_my_bank_merchant where merchant_id = ?", MER);
    }

    @Test
    public void signedListAndInfoShowChannelStatuses() throws Exception {
        // With version 2.0 both merchants are counted, and item 0 is the "-o" merchant. It has no
        // wx row, so wxSigned is 0.
        JsonNode list = form(t, "/app/merchant/signed-list-agent-its", "agentId", AG, "version", "2.0");
        assertEquals(list.toString(), 2, list.at("/data/total").asInt());
        assertEquals("AppSignedMerchantTest-o", list.at("/data/items/0/merchantName").asText());
        assertEquals(0, list.at("/data/items/0/wxSigned").asInt());
        // The same call without version returns a total of 0.
        JsonNode old = form(t, "/app/merchant/signed-list-agent-its", "agentId", AG);
        assertEquals(old.toString(), 0, old.at("/data/total").asInt());
        JsonNode all = form(t, "/app/merchant/signed-list-all", "agentId", AG, "version", "2.0");
        assertEquals(all.toString(), 2, all.at("/data/total").asInt());
        // The self list counts only MER, whose manager matches the token.
        JsonNode self = form(t, "/app/merchant/signed-list-agent-self", "agentId", AG, "version", "2.0");
        assertEquals(self.toString(), 1, self.at("/data/total").asInt());
        assertEquals("AppSignedMerchantTest-m", self.at("/data/items/0/merchantName").asText());
        // "Test-o" matches part of "AppSignedMerchantTest-o", so the name filter matches
        // substrings.
        JsonNode named = form(t, "/app/merchant/signed-list-all", "agentId", AG, "version", "2.0", "merchantName", "Test-o");
        assertEquals(named.toString(), 1, named.at("/data/total").asInt());
        assertEquals("AppSignedMerchantTest-o", named.at("/data/items/0/merchantName").asText());
        JsonNode info = form(t, "/app/merchant/signed-info-agent-its/" + MER, "version", "2.0");
        assertEquals(info.toString(), "AppSignedMerchantTest-m", info.at("/data/merchantName").asText());
    }

    @Test
    public void oldInfoShowsEachChannelUnderItsOwnName() throws Exception {
        jdbcTemplate.update("delete from wx_pay_merchant where merchant_id = ?", MER);
        jdbcTemplate.update("insert into wx_pay_merchant (merchant_id, status) values (?, 3)", MER);
        // The row is deleted before the assertions, so a failing assertion does not leave it
        // behind for other tests.
        JsonNode info = form(t, "/app/merchant/signed-info-agent-its/" + MER);
        jdbcTemplate.update("delete from wx_pay_merchant where merchant_id = ?", MER);
        assertEquals(info.toString(), 1, info.at("/data/wxSigned").asInt());
        assertEquals(info.toString(), 0, info.at("/data/alipaySigned").asInt());
    }

    @Test
    public void myBankSigningAwaitingWechatShowsAsAuditing() throws Exception {
        jdbcTemplate.update("delete from sign_my_bank_merchant where merchant_id = ?", MER);
        // sign_status 6 with my_bank_status 1 gives mybankSigned 2 and the auditing text; both
        // list endpoints below agree on it.
        jdbcTemplate.update("insert into sign_my_bank_merchant (merchant_id, sign_status, my_bank_status) values (?, 6, 1)", MER);
        JsonNode list = form(t, "/app/merchant/signed-list-agent-its", "agentId", AG, "version", "2.0", "merchantName", "AppSignedMerchantTest-m");
        assertEquals(list.toString(), 2, list.at("/data/items/0/mybankSigned").asInt());
        JsonNode info = form(t, "/app/merchant/signed-info-agent-its/" + MER, "version", "2.0");
        assertEquals(info.toString(), "审核中", info.at("/data/mybankSignedText").asText());
        JsonNode all = form(t, "/app/signed-merchant/list-agent-its", "agentId", AG, "version", "2.0", "merchantName", "AppSignedMerchantTest-m");
        assertEquals(all.toString(), 2, all.at("/data/items/0/mybankSigned").asInt());
    }

    @Test
    public void registrationsSubAgentsAndManagersSignedList() throws Exception {
        jdbcTemplate.update("insert into open_org(org_id, agent_id) values ('AppSignedMerchantTest', ?)", AG);
        // return_url comes back as enteringUrl in the registration list.
        jdbcTemplate.update("insert into merchant_register(id, org_id, name, status, return_url) values (?, 'AppSignedMerchantTest', 'AppSignedMerchantTest-r', 1, 'http://example.com/r')", REG);
        JsonNode reg = form(t, "/app/signed-merchant/agent-register-list", "merchantName", "AppSignedMerchantTest");
        assertEquals(reg.toString(), REG, reg.at("/data/registerList/0/registerId").asLong());
        assertEquals("http://example.com/r", reg.at("/data/registerList/0/enteringUrl").asText());
        JsonNode subs = form(t, "/app/signed-merchant/sub-list-agent-its", "subAgentName", "AppSignedMerchantTest");
        assertEquals(subs.toString(), "AppSignedMerchantTest-sub", subs.at("/data/0/subAgentName").asText());
        // A second token carrying only "0004" reaches the self sub-agent list.
        JsonNode staffSubs = form(token(AG, MGR, "0004"), "/app/signed-merchant/sub-list-agent-self", "subAgentName", "AppSignedMerchantTest-sub");
        assertEquals(staffSubs.toString(), "AppSignedMerchantTest-sub", staffSubs.at("/data/0/subAgentName").asText());
        JsonNode list = form(t, "/app/signed-merchant/list-agent-its", "agentId", AG, "version", "2.0");
        assertTrue(list.toString(), list.toString().contains("AppSignedMerchantTest-m"));
        assertTrue(list.toString(), list.toString().contains("AppSignedMerchantTest-o"));
        JsonNode self = form(t, "/app/signed-merchant/list-agent-self", "agentId", AG, "version", "2.0");
        assertFalse(self.toString(), self.toString().contains("AppSignedMerchantTest-o"));
        // Without version, the self list omits even MER.
        JsonNode old = form(t, "/app/signed-merchant/list-agent-self", "agentId", AG);
        assertFalse(old.toString(), old.toString().contains("AppSignedMerchantTest-m"));
    }

    @Test
    public void feeUpdatesCheckTheRange() throws Exception {
        // No sign_lkl_poly_merchant row exists yet, and the range message still comes back.
        JsonNode lkl = json(t, "/app/merchant/updateLklFee", "{\"merchantId\":" + MER + ",\"wechatPayFee\":0.1,\"alipayWalletFee\":0.3}");
        assertEquals(lkl.toString(), "微信费率必须在0.2%到0.6%", msg(lkl));
        // A merchant number is obtained from PolyPayChannel and stored with sign_status 4. The
        // in-range fees 0.3 and 0.35 then succeed.
        String num = JSON.parseObject(PolyPayChannel.lakalaPolyJson("/lakala_merchant/apply",
                "{\"flagId\":\"asmt" + MER + "\",\"merName\":\"m\",\"accountNo\":\"1\",\"accountName\":\"m\"}")).getString("merchantNum");
        jdbcTemplate.update("insert into sign_lkl_poly_merchant(merchant_id, merchant_num, sign_status) values (?, ?, 4)", MER, num);
        JsonNode fee = json(t, "/app/merchant/updateLklFee", "{\"merchantId\":" + MER + ",\"wechatPayFee\":0.3,\"alipayWalletFee\":0.35}");
        assertTrue(fee.toString(), fee.get("success").asBoolean());
        // compareTo ignores scale, so a stored 0.3500 still equals 0.35, which equals would not
        // treat as equal.
        assertEquals(0, new BigDecimal("0.35").compareTo(jdbcTemplate.queryForObject("select alipay_wallet_fee from sign_lkl_poly_merchant where merchant_id = ?", BigDecimal.class, MER)));
        // An alipay fee of 0.9 is outside the range and gets the alipay message, even though the
        // wechat fee of 0.3 is valid.
        JsonNode mybank = json(t, "/app/merchant/updateMyBankFee", "{\"merchantId\":" + MER + ",\"wechatPayFee\":0.3,\"alipayWalletFee\":0.9}");
        assertEquals(mybank.toString(), "支付宝费率必须在0.2%到0.6%", msg(mybank));
        // In-range fees still fail, since no my-bank row exists for MER in this test.
        assertFalse(json(t, "/app/merchant/updateMyBankFee", "{\"merchantId\":" + MER + ",\"wechatPayFee\":0.3,\"alipayWalletFee\":0.3}").get("success").asBoolean());
    }
}
