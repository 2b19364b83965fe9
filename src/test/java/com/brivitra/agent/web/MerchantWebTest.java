/*
 * Drives the merchant endpoints through MockMvc for one agent. It covers creating a merchant with
 * its store and login user, cancel and uncancel, basic and senior fee-rate settings, search by
 * login name, and detail views scoped by agent and by customer service. It also covers the
 * stored-value switch and the payment-integration sub-agent list. clean() removes every merchant
 * whose name carries the test prefix, together with its dependent rows, then seeds the agent, its
 * manager and the fixed merchant ME used by several tests. Each test therefore starts from the
 * same rows whatever earlier runs created.
 */
package com.brivitra.agent.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Merchants: create, edit, cancel, fee rates, stored-value switch, payment integration (001 /merchant, /merchant-fee-rate, /mbr, /payment-integration). */
public class MerchantWebTest extends WebTestSupport {

    private static final long ME = 7_600_501L;
    private final MockHttpSession session = backOfficeSession(ME, ME, "0202", "0203", "0204", "0207", "0209", "0210", "0217");

    @Before
    public void clean() {
        // Subquery reused by the deletes below. Dependent tables are cleared before the merchant
        // rows they point at, and merchant_user_has_merchant_role goes before merchant_user
        // because its subquery reads merchant_user.
        String mine = "select id from merchant where name like 'MerchantWebTest%'";
        jdbcTemplate.update("delete from merchant_user_has_merchant_role where merchant_user_id in (select id from merchant_user where merchant_id in (" + mine + "))");
        jdbcTemplate.update("delete from merchant_user where merchant_id in (" + mine + ")");
        jdbcTemplate.update("delete from store where merchant_id in (" + mine + ")");
        jdbcTemplate.update("delete from merchant_fee_rate_setting where merchant_id in (" + mine + ")");
        jdbcTemplate.update("delete from mbr_config where merchant_id in (" + mine + ")");
        jdbcTemplate.update("delete from merchant where name like 'MerchantWebTest%'");
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'MerchantWebTest', 1, 2)", ME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'MerchantWebTest', '13760000509', 1, 0, 1)", ME, ME);
        // Plain insert: its name carries the prefix, so the merchant delete above has already
        // removed any earlier copy.
        jdbcTemplate.update("insert into merchant (id, name, agent_id, manager_id, status) values (?, 'MerchantWebTest-fixed', ?, ?, 0)", ME, ME, ME);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private String merchant(String name) {
        // Every merchant built here has the same mobile phone; tests vary only the name, or
        // replace the phone to make it invalid.
        return "{\"agentMerchant\":{\"name\":\"" + name + "\",\"contact\":\"c\",\"mobilePhone\":\"13760000501\",\"province\":1,\"city\":2,\"address\":\"a\",\"payProrata\":0.2}}";
    }

    @Test
    public void merchantIsCreatedWithStoreAndUserAndCancelled() throws Exception {
        mockMvc.perform(json("/merchant/create", merchant("MerchantWebTest-a"))).andExpect(jsonPath("$.success").value(true));
        long id = jdbcTemplate.queryForObject("select id from merchant where name = 'MerchantWebTest-a'", Long.class);
        // The merchant records ME, the id the session was built from, as its manager.
        assertEquals(ME, (long) jdbcTemplate.queryForObject("select manager_id from merchant where id = ?", Long.class, id));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from merchant_user where merchant_id = ?", Integer.class, id));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from store where merchant_id = ?", Integer.class, id));
        assertEquals("13760000501", jdbcTemplate.queryForObject("select mobile_phone from merchant where id = ?", String.class, id));
        // The initial status is read rather than hard-coded, so the test only requires cancel to
        // change it and uncancel to restore it.
        int enabled = jdbcTemplate.queryForObject("select status from merchant where id = ?", Integer.class, id);
        mockMvc.perform(post("/merchant/cancel-all").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(true));
        assertNotEquals(enabled, (int) jdbcTemplate.queryForObject("select status from merchant where id = ?", Integer.class, id));
        mockMvc.perform(post("/merchant/uncancel-all").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(true));
        assertEquals(enabled, (int) jdbcTemplate.queryForObject("select status from merchant where id = ?", Integer.class, id));
    }

    @Test
    public void merchantWithABadPhoneIsRefused() throws Exception {
        // A two-digit phone is refused, and no merchant row is written.
        mockMvc.perform(json("/merchant/create", merchant("MerchantWebTest-c").replace("13760000501", "12"))).andExpect(jsonPath("$.success").value(false));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from merchant where name = 'MerchantWebTest-c'", Integer.class));
    }

    @Test
    public void feeRatesAreSavedAndShown() throws Exception {
        // Basic-setting body for channel 1 and entry 0; it is reused for the senior setting, where
        // it lacks payType.
        String basic = "{\"merchantId\":" + ME + ",\"payChannelId\":1,\"payEntry\":0,\"feeRate\":0.38,\"payFeeRate\":0.2,\"commissionRate\":0.1}";
        mockMvc.perform(json("/merchant-fee-rate/update-basic-setting-all", basic)).andExpect(jsonPath("$.success").value(true));
        // The same body without payType is refused by the senior-setting endpoint.
        mockMvc.perform(json("/merchant-fee-rate/update-senior-setting-all", basic)).andExpect(jsonPath("$.success").value(false));
        // Two replaces: fee rate 0.38 becomes 0.6, and payType 1 is inserted as the first field,
        // giving a senior row distinct from the basic one.
        mockMvc.perform(json("/merchant-fee-rate/update-senior-setting-all", basic.replace("0.38", "0.6").replace("{", "{\"payType\":1,")))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/merchant-fee-rate/enable-senior-setting-all").session(session).param("merchantId", "" + ME)).andExpect(jsonPath("$.success").value(true));
        // Sent without a session. It expects the basic rate 0.38, and a senior row at index 0 with
        // rate 0.6 and payType 1. It also expects a second senior row with payType 2, which this
        // test never saved.
        mockMvc.perform(post("/merchant-fee-rate/setting").param("merchantId", "" + ME).param("payChannelId", "1").param("payEntry", "0"))
                .andExpect(jsonPath("$.data.basicSetting.feeRate").value(0.38)).andExpect(jsonPath("$.data.seniorSettingList[0].feeRate").value(0.6))
                .andExpect(jsonPath("$.data.enableSetting").value(true)).andExpect(jsonPath("$.data.seniorSettingList[0].payType").value(1))
                .andExpect(jsonPath("$.data.seniorSettingList[1].payType").value(2));
        // a channel with no settings yet: the form lists scan pay and micro pay
        mockMvc.perform(post("/merchant-fee-rate/setting").param("merchantId", "" + ME).param("payChannelId", "9").param("payEntry", "0"))
                .andExpect(jsonPath("$.data.seniorSettingList[0].payTypeName").value("扫码支付"))
                .andExpect(jsonPath("$.data.seniorSettingList[1].payTypeName").value("刷卡支付")).andExpect(jsonPath("$.data.enableSetting").value(true));
    }

    @Test
    public void merchantsAreListedByTheirLoginName() throws Exception {
        // The login row belongs to the fixed merchant ME, so a search by merchantUserName must
        // return exactly that merchant.
        jdbcTemplate.update("insert into merchant_user (merchant_id, username, enable) values (?, 'MerchantWebTest-login', 0)", ME);
        mockMvc.perform(json("/merchant/search-all", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"agentMchCommon\":{\"merchantUserName\":\"MerchantWebTest-login\"}}"))
                .andExpect(jsonPath("$.data.page.totalCount").value(1)).andExpect(jsonPath("$.data.agentMerchantCommons[0].id").value(ME));
    }

    @Test
    public void merchantDetailIsShownToItsOwnAgent() throws Exception {
        mockMvc.perform(post("/merchant/info-self-agent-all").session(session).param("id", "" + ME)).andExpect(jsonPath("$.data.agentMchCommon.id").value(ME));
        mockMvc.perform(post("/merchant/info-self").session(session).param("id", "" + ME)).andExpect(jsonPath("$.data.agentMchCommon.name").value("MerchantWebTest-fixed"));
        // Same agent but a different manager id, ME + 3; the agent-wide detail still returns it.
        jdbcTemplate.update("insert into merchant (id, name, agent_id, manager_id, status) values (?, 'MerchantWebTest-other', ?, ?, 0)", ME + 2, ME, ME + 3);
        mockMvc.perform(post("/merchant/info-self-agent-all").session(session).param("id", "" + (ME + 2))).andExpect(jsonPath("$.data.agentMchCommon.name").value("MerchantWebTest-other"));
    }

    @Test
    public void customerServiceSeesOnlyTheMerchantsItServes() throws Exception {
        MockHttpSession service = backOfficeSession(ME, ME, "0215");
        // Pointing customer_service_id at ME makes the fixed merchant visible to this session.
        // Pointing it at ME + 9 afterwards makes the same request fail with no data.
        jdbcTemplate.update("update merchant set customer_service_id = ? where id = ?", ME, ME);
        mockMvc.perform(post("/merchant/customer-service/info-self").session(service).param("id", "" + ME)).andExpect(jsonPath("$.data.name").value("MerchantWebTest-fixed"));
        jdbcTemplate.update("update merchant set customer_service_id = ? where id = ?", ME + 9, ME);
        mockMvc.perform(post("/merchant/customer-service/info-self").session(service).param("id", "" + ME))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    public void storedValueSwitchIsKeptPerMerchant() throws Exception {
        // Seeds a product_audit row for the merchant. replace is used because clean() does not
        // delete from product_audit, so a row from an earlier run may still exist.
        jdbcTemplate.update("replace into product_audit (id, merchant_id, product_id, status, enable) values (?, ?, 1, 1, 0)", ME, ME);
        mockMvc.perform(json("/mbr/control-stored-func", "{\"id\":" + ME + ",\"status\":1}")).andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/mbr/get-stored-func-status").session(session).param("id", "" + ME)).andExpect(jsonPath("$.data").value(1));
        // A body without status is refused.
        mockMvc.perform(json("/mbr/control-stored-func", "{\"id\":" + ME + "}")).andExpect(jsonPath("$.success").value(false));
        // 7600599 is not seeded by this class, so reading its status fails.
        mockMvc.perform(get("/mbr/get-stored-func-status").session(session).param("id", "7600599")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void storedValueSwitchOfAnotherAgentsMerchantIsRefused() throws Exception {
        // This merchant belongs to agent ME + 5, not the session's agent ME. The switch request
        // must fail and write no mbr_config row.
        jdbcTemplate.update("insert into merchant (id, name, agent_id, manager_id, status) values (?, 'MerchantWebTest-foreign', ?, ?, 0)", ME + 4, ME + 5, ME + 5);
        jdbcTemplate.update("replace into product_audit (id, merchant_id, product_id, status, enable) values (?, ?, 1, 1, 0)", ME + 4, ME + 4);
        mockMvc.perform(json("/mbr/control-stored-func", "{\"id\":" + (ME + 4) + ",\"status\":1}")).andExpect(jsonPath("$.success").value(false));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from mbr_config where merchant_id = ?", Integer.class, ME + 4));
        mockMvc.perform(get("/mbr/get-stored-func-status").session(session).param("id", "" + (ME + 4))).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void paymentIntegrationListsTheAgentsSubAgents() throws Exception {
        // Gives role ME the code 0003 and links it to user ME. The sub-agent below gets p_id ME,
        // so it is the one the list should return first.
        jdbcTemplate.update("replace into agent_role (id, code, name) values (?, '0003', 'MerchantWebTest')", ME);
        jdbcTemplate.update("replace into user_has_role (role_id, user_id) values (?, ?)", ME, ME);
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status, p_id) values (?, 0, 0, 'MerchantWebTest-sub', 0, 2, ?)", ME + 1, ME);
        mockMvc.perform(post("/payment-integration/sub-list").session(session)).andExpect(jsonPath("$.data[0].id").value(ME + 1));
    }
}
