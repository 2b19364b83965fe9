/*
 * Drives the Alipay onboarding endpoints through MockMvc and checks both the JSON replies and the
 * rows they leave in the database. Before each test, rows() rebuilds one agent, manager, merchant,
 * category, ISV, auth-signing row and Alipay merchant row, all keyed by ID, so every test starts
 * from the same state. The auth-signing tests move sign_status through accept (2 to 3), reject (to
 * 4) and resubmit (4 back to 2). The open-shop tests cover sub-auditor audits, the limit setting,
 * and the save, info and submit sequence. Sessions built for ID + 1 check that another agent's
 * staff are refused.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Alipay onboarding: open-shop applications and auth merchants (001 /alipay-apply, /ali-auth-signed). */
public class AlipayWebTest extends WebTestSupport {

    /**
     * One value used as the key of every seeded row, so the merchant, agent, manager, ISV and
     * signing rows all point at each other without extra constants.
     */
    private static final long ID = 7_700_900L;
    private static final String NAME = "AlipayWebTest";
    /**
     * Default session for the merchant's own agent and manager, carrying every code the tests
     * need; tests that expect a refusal build their own sessions instead.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "173001", "173002", "173006", "173007", "173008", "1305", "1309", "1310");

    @Before
    public void rows() {
        // "replace into" drops and rewrites any row left by an earlier run, so setup can be rerun
        // and columns not named here go back to their defaults.
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", ID, NAME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, ?, 1)", ID, ID, NAME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status, contact, mobile_phone, address, flag_id, category) values (?, ?, ?, 0, ?, ?, 1, 'c', '13770000900', 'a', 'AWT7700900', 'awt7')", ID, NAME, ID, ID, ID);
        jdbcTemplate.update("replace into category (id, full_value, full_name) values (?, 'awt7', 'AlipayWebTest-cat')", ID);
        // Deleting before inserting gives exactly one auth-signing row for the merchant; it starts
        // at sign_status 2 on channel 12, the channel whose pay_merchant_channel row the accept
        // test counts.
        jdbcTemplate.update("delete from sign_ali_auth_merchant where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_ali_auth_merchant (id, merchant_id, pay_channel_id, sign_status) values (?, ?, 12, 2)", ID, ID);
        // Reject reasons and channel links from earlier runs are cleared so the reason lookups and
        // the channel count see only what the current test creates.
        jdbcTemplate.update("delete from sign_audit_msg where merchant_id = ?", ID);
        jdbcTemplate.update("delete from pay_merchant_channel where merchant_id = ?", ID);
        // Set after the merchant replace because that replace rewrites the whole row and would
        // drop the token.
        jdbcTemplate.update("update merchant set app_auth_token = 'awt-token' where id = ?", ID);
        jdbcTemplate.update("replace into ali_isv (id, name, pid, appid, ali_key, public_key) values (?, ?, '2088700900000001', 'awt-app', 'k', 'p')", ID, NAME);
        jdbcTemplate.update("delete from ali_pay_merchant where merchant_id = ?", ID);
        // The Alipay merchant starts at status 5 with open_shop_status 0; the audit test lowers
        // status to 2 first, and submission is expected to raise open_shop_status to 1.
        jdbcTemplate.update("insert into ali_pay_merchant (id, merchant_id, ali_isv_id, pay_channel_id, status, pay_status, open_shop_status) values (?, ?, ?, 1, 5, 0, 0)", ID, ID, ID);
    }

    /**
     * JSON POST with the default session; endpoints that take path variables or form params build
     * their requests inline instead.
     */
    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * Reads the auth-signing state that accept (3), reject (4) and resubmit (2) are checked
     * against.
     */
    private int status() {
        return jdbcTemplate.queryForObject("select sign_status from sign_ali_auth_merchant where id = ?", Integer.class, ID);
    }

    @Test
    public void authMerchantIsListedAndAcceptedThroughTheChannel() throws Exception {
        // The agent list and the filtered all-list must both find the seeded row before it is
        // accepted.
        mockMvc.perform(json("/ali-auth-signed/search-agent-its", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items[0].merchantName").value(NAME));
        mockMvc.perform(json("/ali-auth-signed/search-all", "{\"merchantName\":\"" + NAME + "\",\"signStatus\":[2],\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items[0].signStatusText").exists());
        // Accepting moves sign_status from 2 to 3 and links exactly one channel-12 row in
        // pay_merchant_channel.
        mockMvc.perform(post("/ali-auth-signed/accepted/" + ID).session(session)).andExpect(jsonPath("$.success").value(true));
        assertEquals(3, status());
        assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from pay_merchant_channel where merchant_id = ? and pay_channel_id = 12", Integer.class, ID));
    }

    @Test
    public void authMerchantIsRejectedWithItsReason() throws Exception {
        // Without merchantId the rejection fails, so the status check below shows that only the
        // second call changed anything.
        mockMvc.perform(json("/ali-auth-signed/rejected", "{\"rejectReason\":\"" + NAME + "\"}")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(json("/ali-auth-signed/rejected", "{\"merchantId\":" + ID + ",\"rejectReason\":\"" + NAME + "\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(4, status());
        // The reason sent with the rejection comes back as the first message for the merchant.
        mockMvc.perform(post("/ali-auth-signed/search-reject-reason-all/" + ID).session(session)).andExpect(jsonPath("$.data[0].message").value(NAME));
    }

    @Test
    public void authMerchantIsResubmittedOnlyFromItsOwnAgentOrManager() throws Exception {
        // Resubmission applies to rejected signings, so the row is put at 4 first.
        jdbcTemplate.update("update sign_ali_auth_merchant set sign_status = 4 where id = ?", ID);
        // Another agent and manager (ID + 1), even with the resubmit codes, must fail on both
        // routes and leave status at 4.
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1, "173013", "173015");
        mockMvc.perform(post("/ali-auth-signed/resubmit-agent-its/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/ali-auth-signed/resubmit-agent-self/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        assertEquals(4, status());
        // The owning agent and manager with only the self-resubmit code succeed, and the status
        // goes back to 2.
        mockMvc.perform(post("/ali-auth-signed/resubmit-agent-self/" + ID).session(backOfficeSession(ID, ID, "173015"))).andExpect(jsonPath("$.success").value(true));
        assertEquals(2, status());
    }

    @Test
    public void authRejectReasonIsShownOnlyToItsOwnAgentOrManager() throws Exception {
        // A real rejection is stored first so that a refusal below comes from the ownership check
        // and not from a missing reason.
        mockMvc.perform(json("/ali-auth-signed/rejected", "{\"merchantId\":" + ID + ",\"rejectReason\":\"" + NAME + "\"}")).andExpect(jsonPath("$.success").value(true));
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1, "173009", "173011");
        mockMvc.perform(post("/ali-auth-signed/search-reject-reason-agent-its/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/ali-auth-signed/search-reject-reason-agent-self/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        // The owner session with just this route's code reads the stored reason.
        mockMvc.perform(post("/ali-auth-signed/search-reject-reason-agent-its/" + ID).session(backOfficeSession(ID, ID, "173009"))).andExpect(jsonPath("$.data[0].message").value(NAME));
    }

    @Test
    public void subAuditorAuditsOnlyTheMerchantsOfItsAgent() throws Exception {
        // The sub-auditor audit is run against status 2.
        jdbcTemplate.update("update ali_pay_merchant set status = 2 where id = ?", ID);
        String reject = "{\"merchantId\":" + ID + ",\"flag\":0}";
        // A session for ID + 1 with no codes is refused and the status stays at 2; the owner's
        // call with flag 0 then sets it to 4.
        mockMvc.perform(post("/alipay-apply/subAuditor-audit").session(backOfficeSession(ID + 1, ID + 1)).contentType(MediaType.APPLICATION_JSON).content(reject))
                .andExpect(jsonPath("$.success").value(false));
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("select status from ali_pay_merchant where id = ?", Integer.class, ID));
        mockMvc.perform(json("/alipay-apply/subAuditor-audit", reject)).andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(4), jdbcTemplate.queryForObject("select status from ali_pay_merchant where id = ?", Integer.class, ID));
    }

    @Test
    public void subAuditorSetsTheLimitOnlyForMerchantsOfItsAgent() throws Exception {
        // The limit column is read as a Double so that a missing value comes back as null.
        String limit = "select ali_prorara_limit from merchant where id = ?";
        mockMvc.perform(post("/alipay-apply/subAuditor-setAliprorata").session(backOfficeSession(ID + 1, ID + 1)).param("id", "" + ID).param("aliProraraLimit", "7"))
                .andExpect(jsonPath("$.success").value(false));
        // Null holds only because rows() recreated the merchant row, so no limit set by an earlier
        // run survives.
        assertNull(jdbcTemplate.queryForObject(limit, Double.class, ID));
        mockMvc.perform(post("/alipay-apply/subAuditor-setAliprorata").session(session).param("id", "" + ID).param("aliProraraLimit", "7"))
                .andExpect(jsonPath("$.success").value(true));
        // A delta of 0 makes this an exact comparison with the "7" posted as a form param.
        assertEquals(7.0, jdbcTemplate.queryForObject(limit, Double.class, ID), 0);
    }

    @Test
    public void openShopInfoIsSavedShownAndSubmitted() throws Exception {
        // Saves the open-shop fields as JSON; categoryId exceeds int range, so it is compared as a
        // long below.
        mockMvc.perform(json("/alipay-apply/save", "{\"id\":" + ID + ",\"mainShopName\":\"" + NAME + "\",\"branchShopName\":\"b1\",\"address\":\"1 Road\","
                + "\"cityCode\":\"110100\",\"categoryId\":2015050700000000,\"avgPrice\":35.5,\"isOperatingOnline\":1,\"longitude\":\"116.4\",\"latitude\":\"39.9\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // Saving gives the Alipay merchant a request_id that is 20 characters long.
        assertEquals(20, jdbcTemplate.queryForObject("select request_id from ali_pay_merchant where id = ?", String.class, ID).length());
        // Every saved field reads back unchanged, and the storeId ends with the merchant id digits
        // (7700900).
        mockMvc.perform(get("/alipay-apply/info").param("id", String.valueOf(ID)).session(session))
                .andExpect(jsonPath("$.data.mainShopName").value(NAME))
                .andExpect(jsonPath("$.data.branchShopName").value("b1"))
                .andExpect(jsonPath("$.data.address").value("1 Road"))
                .andExpect(jsonPath("$.data.cityCode").value("110100"))
                .andExpect(jsonPath("$.data.categoryId").value(2015050700000000L))
                .andExpect(jsonPath("$.data.avgPrice").value(35.5))
                .andExpect(jsonPath("$.data.isOperatingOnline").value(1))
                .andExpect(jsonPath("$.data.storeId").value(org.hamcrest.Matchers.endsWith(String.valueOf(ID))));
        // Submitting uses GET with an id param; the following info call shows auditStatus AUDITING
        // and openShopStatus 1, up from the seeded 0.
        mockMvc.perform(get("/alipay-apply/submit-ali").param("id", String.valueOf(ID)).session(session)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(get("/alipay-apply/info").param("id", String.valueOf(ID)).session(session))
                .andExpect(jsonPath("$.data.auditStatus").value("AUDITING"))
                .andExpect(jsonPath("$.data.openShopStatus").value(1));
    }
}
