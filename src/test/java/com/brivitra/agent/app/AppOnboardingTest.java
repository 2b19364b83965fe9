/*
 * Exercises the app onboarding endpoints for one fixed merchant id across six signing channels,
 * checking both each HTTP response and the rows written to that channel's table. Before every
 * test, data() deletes the merchant's rows from each channel table along with the agent, region
 * and branch-office fixtures. It then reinserts one agent and one merchant linked to it, and
 * builds the token t that every request in the class sends. Each test submits a step, reads it
 * back through the matching search or detail endpoint, and then sends a deliberately incomplete
 * body to check the validation message.
 */
package com.brivitra.agent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;

/** App onboarding of a merchant to WeChat, Alipay, Bestpay (company, stores, personal), Lakala poly and MyBank. */
public class AppOnboardingTest extends AppTestSupport {

    /**
     * These ids differ from the ids used by the other app test classes, so the deletes in data()
     * only reach rows this class creates.
     */
    static final long MER = 7_506_000L, AG = 7_506_100L, MGR = 7_506_200L;
    private String t;

    @Before
    public void data() throws Exception {
        // The merchant table is listed last and is the only table keyed by id; the ternary below
        // picks id for it and merchant_id for every other table.
        for (String table : new String[] {"wx_pay_merchant", "ali_pay_merchant", "sign_best_merchant", "sign_best_merchant_store",
                "sign_lkl_poly_merchant", "sign_my_bank_merchant", "merchant"}) {
            jdbcTemplate.update("delete from " + table + " where " + ("merchant".equals(table) ? "id" : "merchant_id") + " = ?", MER);
        }
        jdbcTemplate.update("delete from agent where id = ?", AG);
        // The signed_region row inserted by the Bestpay test reuses MER as its id, so deleting by
        // MER clears it.
        jdbcTemplate.update("delete from signed_region where id = ?", MER);
        // The branch office is cleared by name because its insert gives no id.
        jdbcTemplate.update("delete from bestpay_branch_office where name = 'AppOnb-office'");
        jdbcTemplate.update("insert into agent(id, company_name, level, status, manager_id, term) values (?, 'AppOnboardingTest-a', 1, 2, ?, 0)", AG, MGR);
        // The merchant carries AG and MGR, the same ids later passed to token, which links it to
        // the caller.
        jdbcTemplate.update("insert into merchant(id, name, agent_id, manager_id, status) values (?, 'AppOnboardingTest-m', ?, ?, 0)", MER, AG, MGR);
        // One token is built per test from AG, MGR and a list of code strings, and the same t is
        // sent with every request below.
        t = token(AG, MGR, "0003", "010202", "010205", "013001", "013003", "019002", "019005", "019102", "019105", "019108", "019111", "019114");
    }

    @Test
    public void wechatStepIsStoredAndStrictStepChecksContact() throws Exception {
        // Flag 10 is accepted with only a contact, while flag 11 below is rejected without one.
        // The message check uses startsWith, so only the leading field name is pinned.
        JsonNode r = json(t, "/app/wx-signed/submit-information-agent-its", "{\"merchantId\":" + MER + ",\"validateFlag\":10,\"contact\":\"AppOnb-wx\"}");
        assertTrue(r.toString(), r.get("success").asBoolean());
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from wx_pay_merchant where merchant_id = ?", Integer.class, MER));
        JsonNode info = form(t, "/app/wx-signed/search-information-agent-its/" + MER);
        assertEquals(info.toString(), "AppOnb-wx", info.at("/data/contact").asText());
        JsonNode bad = json(t, "/app/wx-signed/submit-information-agent-its", "{\"merchantId\":" + MER + ",\"validateFlag\":11,"
                + "\"mobilePhone\":\"13800000000\",\"email\":\"a@b.cn\",\"merchantSimpleName\":\"s\",\"category\":\"1,2,3\",\"serviceTelephone\":\"1\"}");
        assertFalse(bad.get("success").asBoolean());
        assertTrue(bad.toString(), msg(bad).startsWith("联系人姓名"));
        // The reject-reason lookup succeeds even though nothing has been rejected.
        assertTrue(form(t, "/app/wx-signed/get-reject-reson-agent-its/" + MER).get("success").asBoolean());
    }

    @Test
    public void alipaySubmitCreatesApplication() throws Exception {
        // Only merchantId is sent; the assertion below shows one ali_pay_merchant row created from
        // it.
        JsonNode r = json(t, "/app/alipay-apply/submit", "{\"merchantId\":" + MER + "}");
        assertTrue(r.toString(), r.get("success").asBoolean());
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from ali_pay_merchant where merchant_id = ?", Integer.class, MER));
        JsonNode info = form(t, "/app/alipay-apply/signed-info-agent-its/" + MER);
        // Both conditions are needed: success alone would pass on an empty data object.
        assertTrue(info.toString(), info.get("success").asBoolean() && info.get("data").size() > 0);
        assertTrue(form(t, "/app/alipay-apply/get-reject-reason-agent-its/" + MER).get("success").asBoolean());
    }

    @Test
    public void bestpayCompanyStepAndPersonalChecks() throws Exception {
        bestpayConfig();
        // The region full_value and the office value are both 'AppOnb-7506', the code sent as
        // merchantAddress and branchOffice. The info below expects their names joined as
        // "AppOnb-region,AppOnb-office".
        jdbcTemplate.update("insert into signed_region (id, pid, level, type, value, name, full_value, full_name) values (?, 0, 1, 3, 'a', 'a', 'AppOnb-7506', 'AppOnb-region')", MER);
        jdbcTemplate.update("insert into bestpay_branch_office (value, name) values ('AppOnb-7506', 'AppOnb-office')");
        JsonNode r = json(t, "/app/best-signed/submit-information-agent-its", "{\"merchantId\":" + MER + ",\"validateFlag\":10,\"merchantName\":\"AppOnb-best\","
                + "\"merchantAddress\":\"AppOnb-7506\",\"branchOffice\":\"AppOnb-7506\"}");
        assertTrue(r.toString(), r.get("success").asBoolean());
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from sign_best_merchant where merchant_id = ?", Integer.class, MER));
        JsonNode info = form(t, "/app/best-signed/search-information-agent-its/" + MER).get("data");
        assertTrue(info.toString(), info.has("id"));
        assertEquals(info.toString(), "AppOnb-best", info.get("merchantName").asText());
        assertEquals(info.toString(), "AppOnb-region,AppOnb-office", info.get("merchantAddressFullName").asText());
        // Flag 30 writes to the same row created by flag 10: the count stays one, and account_type
        // becomes 2.
        JsonNode account = json(t, "/app/best-signed/submit-information-agent-its", "{\"merchantId\":" + MER + ",\"validateFlag\":30,\"bank\":\"b\",\"accountType\":2}");
        assertTrue(account.toString(), account.get("success").asBoolean());
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("select account_type from sign_best_merchant where merchant_id = ?", Integer.class, MER));
        // The information endpoint refuses a body without validateFlag, and the personal endpoint
        // refuses one without step, each with its own message.
        assertEquals("验证标志不能为null", msg(json(t, "/app/best-signed/submit-information-agent-its", "{\"merchantId\":" + MER + "}")));
        assertEquals("进件步骤不能为null", msg(json(t, "/app/best-signed/submit-personal-agent-its", "{\"merchantId\":" + MER + "}")));
        JsonNode personal = json(t, "/app/best-signed/submit-personal-agent-its", "{\"merchantId\":" + MER + ",\"step\":10,\"loginNo\":\"17506000001\"}");
        assertTrue(personal.toString(), personal.get("success").asBoolean());
        // Step 11 with no end date is refused, while step 10 with only loginNo passed above.
        assertEquals("请填写结束时间或者勾选长期", msg(json(t, "/app/best-signed/submit-personal-agent-its", "{\"merchantId\":" + MER + ",\"step\":11}")));
        assertTrue(form(t, "/app/best-signed/search-province-personal").get("success").asBoolean());
        assertTrue(form(t, "/app/best-signed/check-phone-personal/17506000001").get("success").asBoolean());
    }

    @Test
    public void bestpayStoresListInfoDeleteAndCampusCheck() throws Exception {
        // The store is inserted directly with yes_no_campus 0, so the list and info reads do not
        // depend on the create endpoint.
        jdbcTemplate.update("insert into sign_best_merchant_store(merchant_id, store_name, yes_no_campus, career_type, store_address) values (?, 'AppOnb-store', 0, '7506', '7506')", MER);
        Long id = jdbcTemplate.queryForObject("select id from sign_best_merchant_store where merchant_id = ?", Long.class, MER);
        // The list is checked by searching the raw JSON for careerType 7506 rather than by item
        // position.
        JsonNode list = json(t, "/app/store/search-list-agent-its/" + MER, "{}");
        assertTrue(list.toString(), list.toString().contains("\"careerType\":\"7506\""));
        JsonNode info = form(t, "/app/store/search-info-agent-its/" + id);
        assertEquals(info.toString(), "7506", info.at("/data/storeAddress").asText());
        // The body sets yesNoCampus to 1 but carries no school address, which makes create fail
        // with the school-address message below.
        String store = "\"merchantId\":" + MER + ",\"storeName\":\"AppOnb-store\",\"storeSimpleName\":\"s\",\"attributionGrid\":\"g\",\"careerType\":\"1,2\","
                + "\"yesNoCampus\":1,\"storeAddress\":\"1,2,3\",\"townshipVillage\":\"v\",\"businessLicenseAddress\":\"b\",\"gpsAddress\":\"gps\","
                + "\"doorPhoto\":\"d.png\",\"interiorPhoto\":\"i.png\"";
        assertEquals("请输入学校地址", msg(json(t, "/app/store/create-agent-its", "{" + store + "}")));
        // Delete removes the row by store id; the count below confirms it is gone.
        assertTrue(form(t, "/app/store/delete-agent-its/" + id).get("success").asBoolean());
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from sign_best_merchant_store where id = ?", Integer.class, id));
    }

    @Test
    public void lakalaStepIsStoredAndFeeRangeChecked() throws Exception {
        JsonNode r = json(t, "/app/lkl-poly-signed/submit-information-agent-its", "{\"merchantId\":" + MER + ",\"validateFlag\":10,\"lakalaMerchantName\":\"AppOnb-lkl\"}");
        assertTrue(r.toString(), r.get("success").asBoolean());
        JsonNode info = form(t, "/app/lkl-poly-signed/search-information-agent-its/" + MER);
        assertEquals(info.toString(), "AppOnb-lkl", info.at("/data/lakalaMerchantName").asText());
        // A second flag-10 submit overwrites the stored name instead of failing, and the search
        // then returns "AppOnb-lkl2".
        JsonNode again = json(t, "/app/lkl-poly-signed/submit-information-agent-its", "{\"merchantId\":" + MER + ",\"validateFlag\":10,\"lakalaMerchantName\":\"AppOnb-lkl2\"}");
        assertTrue(again.toString(), again.get("success").asBoolean());
        assertEquals("AppOnb-lkl2", form(t, "/app/lkl-poly-signed/search-information-agent-its/" + MER).at("/data/lakalaMerchantName").asText());
        // A wechatPayFee of 0.1 lies below the range named in the message, so flag 21 is rejected.
        JsonNode bad = json(t, "/app/lkl-poly-signed/submit-information-agent-its",
                "{\"merchantId\":" + MER + ",\"validateFlag\":21,\"wechatPayFee\":0.1,\"alipayWalletFee\":0.3}");
        assertEquals(bad.toString(), "微信费率必须在0.2%到0.6%", msg(bad));
    }

    @Test
    public void mybankFirstStepIsStored() throws Exception {
        // For this channel the fields are nested under firstStep, and the detail returns them
        // under firstStepInfo.
        JsonNode r = json(t, "/app/mybank-sign/submit-information-agent-its",
                "{\"merchantId\":" + MER + ",\"step\":10,\"firstStep\":{\"merchantName\":\"AppOnb-mybank\"}}");
        assertTrue(r.toString(), r.get("success").asBoolean());
        JsonNode info = form(t, "/app/mybank-sign/get-detail-agent-its/" + MER);
        assertEquals(info.toString(), "AppOnb-mybank", info.at("/data/firstStepInfo/merchantName").asText());
        // Without a step the submit is refused.
        assertFalse(json(t, "/app/mybank-sign/submit-information-agent-its", "{\"merchantId\":" + MER + "}").get("success").asBoolean());
    }
}
