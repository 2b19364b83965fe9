/*
 * Integration tests that drive the /wx-pay and /wx-manage endpoints through MockMvc, then check
 * both the JSON reply and the database rows the request left behind. Before each test, rows()
 * rewrites one agent, manager, merchant, WeChat Pay merchant and sub-merchant row, all keyed by
 * ID. It also clears the authorization and sign-image rows for that merchant, so each test starts
 * from the same state. Most requests carry the shared session; a test that needs a different
 * caller builds its own session, with ID + 1 standing for another agent or manager. Rows a test
 * adds to wx_isv or wx_pay_order are removed by that same test, the wx_isv ones in finally blocks.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.commons.service.UploadFileService;
import java.io.File;
import java.io.FileInputStream;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import standin.channel.Ids;

/** WeChat Pay onboarding and sub-merchant management (001 /wx-pay, /wx-manage). */
public class WxPayWebTest extends WebTestSupport {

    /**
     * Primary key of every seeded row, and also the agent, manager and customer-service id those
     * rows point to; tests use ID + 1 as a second, unrelated id.
     */
    private static final long ID = 7_700_800L;
    private static final String NAME = "WxPayWebTest";
    /**
     * Built per test instance, and JUnit 4 creates a new instance for each test method, so nothing
     * stored in this session carries over between tests; tests that need fewer codes build their
     * own session instead.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "0601", "0602", "0609", "0625", "0636", "0642", "0645", "101001", "101003", "101004", "101005", "101007", "102002", "102003", "102004", "103002", "103003", "103004");

    /**
     * Used only by the gateway test, which uploads a generated keystore and stores the returned
     * key as the ISV's cert_local_path.
     */
    @Autowired
    private UploadFileService uploadFileService;

    @Before
    public void rows() {
        // replace into overwrites whatever an earlier test or run left under ID, and resets every
        // column not listed to its default.
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", ID, NAME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, ?, 1)", ID, ID, NAME);
        // p_agent_id is 0 here; applicationIsDeletedOnlyFromTheCallersOwnList later sets it to ID
        // + 1 so that the other session's delete succeeds.
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, 0, ?, ?, 1)", ID, NAME, ID, ID, ID);
                jdbcTemplate.update("replace into wx_pay_merchant (id, merchant_id, merchant_name, status, encrypted) values (?, ?, 'wxm7', 1, 0)", ID, ID);
        // Cleared so openIdAndSubMerchantNumberAreSaved finds only the record its own requests
        // write; its queryForObject fails on zero or several rows.
        jdbcTemplate.update("delete from authorization_merchant_record where merchant_id = ?", ID);
        // The sub-merchant starts at status 0, and subMerchantOfAnotherAgentIsNotFilledIn checks
        // that a refused request leaves it there.
        jdbcTemplate.update("replace into wx_sub_mch_manage (id, merchant_id, merchant_shortname, service_phone, status) values (?, ?, 'wx7', 's7', 0)", ID, ID);
        // Cleared so the sign-image test's single-row query sees only the row its save creates.
        jdbcTemplate.update("delete from sign_image where merchant_id = ?", ID);
    }

    /**
     * Shorthand for a JSON post under the shared session; tests that post as another caller build
     * the request inline.
     */
    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private Map<String, Object> row() {
        // Re-reads the sub-merchant row on each call, so each assertion sees the effect of every
        // request made before it.
        return jdbcTemplate.queryForMap("select status, contact, err_msg from wx_sub_mch_manage where id = ?", ID);
    }

    @Test
    public void prorataAndRefundApplicationAreSaved() throws Exception {
        MockHttpSession editor = backOfficeSession(ID, ID, "0623", "0629");
        // The prorata row starts at 0.1, so the assertion below can only pass if the edit wrote
        // 0.2.
        jdbcTemplate.update("replace into prorata (id, new_prorata) values (?, 0.1)", ID);
        // The edit is sent as form parameters, with the effective date as year-month-day text.
        mockMvc.perform(post("/wx-pay/prorata/edit").session(editor).param("id", "" + ID).param("newProrata", "0.2").param("effectTimes", "2031-01-02"))
                .andExpect(jsonPath("$.success").value(true));
        // Reading the date and the rate back as one string checks that both were stored; the
        // expected 0.2 also requires the column to return the rate without trailing zeros.
        assertEquals("2031-01-02 0.2", jdbcTemplate.queryForObject("select concat(date_format(effect_time, '%Y-%m-%d'), ' ', new_prorata) from prorata where id = ?", String.class, ID));
        // Unlike the prorata edit, this endpoint takes a JSON body; the uploaded path lands in
        // refund_apply of the WeChat Pay merchant found by merchant_id.
        mockMvc.perform(post("/wx-pay/upload-refund-apply-agent").session(editor).contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + ID + ",\"uploadUrl\":\"r/a.png\"}"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals("r/a.png", jdbcTemplate.queryForObject("select refund_apply from wx_pay_merchant where merchant_id = ?", String.class, ID));
    }

    @Test
    public void subMerchantIsListedFilledInSubmittedAndRejected() throws Exception {
        // Paging fragment shared by both searches: first page, ten rows.
        String page = "\"page\":{\"pageNO\":1,\"everyPageCount\":10}";
        // Both names are expected to equal NAME because rows() gives the merchant and the agent's
        // company the same name.
        mockMvc.perform(json("/wx-manage/search-agent", "{\"agentId\":" + ID + "," + page + "}"))
                .andExpect(jsonPath("$.data.applyWxSubMchManageLists[0].merchantName").value(NAME))
                .andExpect(jsonPath("$.data.applyWxSubMchManageLists[0].agentName").value(NAME));
        // The manager search sends no filter, only paging, and expects the first row to carry the
        // seeded short name wx7.
        mockMvc.perform(json("/wx-manage/search-manager", "{" + page + "}")).andExpect(jsonPath("$.data.applyWxSubMchManageLists[0].merchantShortname").value("wx7"));
        // submitFlag 1 submits the filled-in form, which the assertions below show moves the
        // status from 0 to 1.
        mockMvc.perform(json("/wx-manage/create-manager", "{\"id\":" + ID + ",\"contact\":\"c7\",\"contactPhone\":\"13770000800\",\"submitFlag\":1}")).andExpect(jsonPath("$.success").value(true));
        assertEquals("c7", row().get("contact"));
        assertEquals(1, ((Number) row().get("status")).intValue());
        // While the status is 1 the delete is refused; once the rejection below sets status 4, the
        // same delete succeeds.
        mockMvc.perform(post("/wx-manage/delete").session(session).param("subMchManageId", "" + ID)).andExpect(jsonPath("$.success").value(false));
        // Rejecting stores errMsg in err_msg and sets status 4.
        mockMvc.perform(post("/wx-manage/rejected").session(session).param("subMchManageId", "" + ID).param("errMsg", NAME)).andExpect(jsonPath("$.success").value(true));
        assertEquals(4, ((Number) row().get("status")).intValue());
        assertEquals(NAME, row().get("err_msg"));
        // The status-label lookup is posted without any session and is expected to answer with a
        // map whose key 1 holds the label given.
        mockMvc.perform(post("/wx-manage/status").param("type", "1")).andExpect(jsonPath("$.data['1']").value("签约中"));
        mockMvc.perform(post("/wx-manage/delete").session(session).param("subMchManageId", "" + ID)).andExpect(jsonPath("$.success").value(true));
        // count(*) shows the row is gone, not just marked.
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from wx_sub_mch_manage where id = ?", Integer.class, ID));
    }

    @Test
    public void submittedSubMerchantKeepsTheGatewaysNumberOrReason() throws Exception {
        // Fixed path in the temp directory; the old file is deleted first because keytool would
        // add to an existing store, where the alias already exists.
        File p12 = new File(System.getProperty("java.io.tmpdir"), "agent-test-wx-isv.p12");
        p12.delete();
        // The JDK's own keytool writes a fresh RSA key pair into a PKCS12 store, and waitFor
        // blocks until it finishes; the store password must match cert_password in the wx_isv row
        // below.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-storetype", "PKCS12", "-keystore", p12.getPath(),
                "-storepass", "isv7pass", "-alias", "isv7", "-keyalg", "RSA", "-dname", "CN=" + NAME).inheritIO().start().waitFor();
        // The key returned for the uploaded keystore is what the ISV row stores as
        // cert_local_path.
        String key = uploadFileService.upload(new FileInputStream(p12), "p12").getKey();
        jdbcTemplate.update("replace into wx_isv (id, name, app_id, mch_id, app_key, cert_local_path, cert_password) values (?, ?, 'wxa7', 'mch7', 'k7', ?, 'isv7pass')", ID, NAME, key);
        // merchant_remark r7, together with the ISV's mch_id mch7, feeds the expected sub-merchant
        // number below.
        jdbcTemplate.update("update wx_sub_mch_manage set merchant_remark = 'r7', pay_channel_id = 3 where id = ?", ID);
        // The form lacks recipientName and its closing brace, so each use appends either the name
        // and the brace or only the brace.
        String form = "{\"id\":" + ID + ",\"merchantName\":\"m7\",\"merchantShortname\":\"wx7\",\"merchantGbaddress\":\"110101\",\"merchantDetailaddress\":\"d7\","
                + "\"recipientWechatid\":\"w7\",\"recipientIdcardno\":\"110101199001011234\",\"business\":\"b7\",\"submitFlag\":1";
        // The submit request names the sub-merchant and the ISV whose credentials are used.
        String submit = "{\"subMchManageId\":" + ID + ",\"isvId\":" + ID + "}";
        try {
            mockMvc.perform(json("/wx-manage/create-agent", form + ",\"recipientName\":\"n7\"}")).andExpect(jsonPath("$.success").value(true));
            mockMvc.perform(json("/wx-manage/submit", submit)).andExpect(jsonPath("$.success").value(true));
            // Expected: "19" followed by Ids.digits of "micro:mch7:r7" at eight digits, then the
            // ISV id, then status 2; changing mch_id or merchant_remark in the seeds changes the
            // expected number.
            assertEquals("19" + Ids.digits("micro:mch7:r7", 8) + " " + ID + " 2",
                    jdbcTemplate.queryForObject("select concat(sub_mch_id, ' ', wx_isv_id, ' ', status) from wx_sub_mch_manage where id = ?", String.class, ID));
            // Resubmitting the same form without recipientName is expected to end in status 3,
            // with the reason stored as the error message.
            mockMvc.perform(json("/wx-manage/create-agent", form + "}")).andExpect(jsonPath("$.success").value(true));
            mockMvc.perform(json("/wx-manage/submit", submit)).andExpect(jsonPath("$.success").value(true));
            assertEquals(3, ((Number) row().get("status")).intValue());
            // The reason is expected both in the detail view and in the list search.
            mockMvc.perform(post("/wx-manage/info").session(session).param("subMchManageId", "" + ID)).andExpect(jsonPath("$.data.errMsg").value("recipient_name is required"));
            // A hundred rows per page plus a filter on ID in the JSON path, because the search is
            // not limited to the seeded merchant.
            mockMvc.perform(json("/wx-manage/search", "{\"page\":{\"pageNO\":1,\"everyPageCount\":100}}"))
                    .andExpect(jsonPath("$.data.applyWxSubMchManageLists[?(@.id == " + ID + ")].errMsg").value(org.hamcrest.Matchers.hasItem("recipient_name is required")));
        } finally {
            // In finally, so the ISV row is removed even when an assertion above fails.
            jdbcTemplate.update("delete from wx_isv where id = ?", ID);
        }
    }

    @Test
    public void agentTurnoverHonoursTheOrderStatusFilter() throws Exception {
        // Leftover orders are removed first, because the totals below count every order of this
        // merchant.
        jdbcTemplate.update("delete from wx_pay_order where merchant_id = ?", ID);
        // Two orders: 10 with status 1, and 5 with status 2.
        jdbcTemplate.update("insert into wx_pay_order (merchant_id, order_amount, status) values (?, 10, 1), (?, 5, 2)", ID, ID);
        String page = "\"merchantName\":\"" + NAME + "\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}";
        // Filtering on status 2 leaves only the order of 5, so the sum is 5.0 and the count is 1.
        mockMvc.perform(json("/wx-pay/agent-business/search", "{\"status\":2," + page + "}")).andExpect(jsonPath("$.data.agentCountOrder.amount").value(5.0))
                .andExpect(jsonPath("$.data.page.totalCount").value(1));
        // Without a status filter both orders count: 10 + 5 = 15.0.
        mockMvc.perform(json("/wx-pay/agent-business/search", "{" + page + "}")).andExpect(jsonPath("$.data.agentCountOrder.amount").value(15.0));
        jdbcTemplate.update("delete from wx_pay_order where merchant_id = ?", ID);
    }

    @Test
    public void wxPayMerchantIsListedAndABadSubMerchantNumberRefused() throws Exception {
        mockMvc.perform(json("/wx-pay/merchant", "{\"merchantName\":\"" + NAME + "\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items[0].merchantName").value(NAME));
        // openid, prorara_limit and a merchant user are added so the sub-agent variant of the list
        // can be checked for them.
        jdbcTemplate.update("update merchant set openid = 'o7', prorara_limit = 2.5 where id = ?", ID);
        jdbcTemplate.update("replace into merchant_user (id, merchant_id, username) values (?, ?, 'mu7')", ID, ID);
        mockMvc.perform(json("/wx-pay/merchant", "{\"merchantName\":\"" + NAME + "\",\"subAgentId\":" + ID + ",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items[0].openid").value("o7"))
                .andExpect(jsonPath("$.data.items[0].proraraLimit").value(2.5))
                .andExpect(jsonPath("$.data.items[0].merchantUserName").value("mu7"));
        // info returns the WeChat Pay merchant's own name wxm7, not the merchant name NAME.
        mockMvc.perform(post("/wx-pay/info").session(session).param("id", "" + ID)).andExpect(jsonPath("$.data.merchantName").value("wxm7"));
        // data_audit_status is written as the text '1' and type_of_certificate_holder as the
        // number 1, yet the reply is expected to carry the first as a number and the second as a
        // string.
        jdbcTemplate.update("update wx_pay_merchant set data_audit_status = '1', type_of_certificate_holder = 1 where id = ?", ID);
        mockMvc.perform(post("/wx-pay/info-to-sub-agent-all").session(session).param("id", "" + ID))
                .andExpect(jsonPath("$.data.dataAuditStatus").value(1))
                .andExpect(jsonPath("$.data.typeOfCertificateHolder").value("1"));
        // Minimal ISV row; the list below is filtered on ID because other ISVs may exist.
        jdbcTemplate.update("replace into wx_isv (id, name, mch_id) values (?, ?, 'mch7')", ID, NAME);
        try {
            mockMvc.perform(post("/wx-pay/isv/list").session(session)).andExpect(jsonPath("$.data[?(@.id == " + ID + ")].name").value(org.hamcrest.Matchers.hasItem(NAME)));
        } finally {
            jdbcTemplate.update("delete from wx_isv where id = ?", ID);
        }
        // A three-digit sub-merchant number is refused, while the ten-digit numbers in
        // openIdAndSubMerchantNumberAreSaved are accepted.
        mockMvc.perform(post("/wx-pay/openid-save").session(session).param("id", "" + ID).param("openId", "o7").param("subMchId", "123")).andExpect(jsonPath("$.success").value(false));
        // setprorata without a proraraLimit parameter is expected to fail.
        mockMvc.perform(post("/wx-pay/setprorata").session(session).param("id", "" + ID)).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void orderSearchShowsOnlyTheOrdersOfTheCallersAgent() throws Exception {
        jdbcTemplate.update("delete from wx_pay_order where merchant_id = ?", ID);
        jdbcTemplate.update("insert into wx_pay_order (merchant_id, order_amount, status) values (?, 10, 1)", ID);
        String search = "{\"agentWXPayOrderCommon\":{\"merchantName\":\"" + NAME + "\"},\"page\":{\"pageNO\":1,\"everyPageCount\":10}}";
        // A session for agent ID + 1, holding the same code 0611, gets an empty list for this
        // merchant's name.
        mockMvc.perform(post("/wx-pay/business/search").session(backOfficeSession(ID + 1, ID + 1, "0611")).contentType(MediaType.APPLICATION_JSON).content(search))
                .andExpect(jsonPath("$.data.agentWXPayOrderCommons").isEmpty());
        // The caller of agent ID sees the one order, and the total count is 1.
        mockMvc.perform(post("/wx-pay/business/search").session(backOfficeSession(ID, ID, "0611")).contentType(MediaType.APPLICATION_JSON).content(search))
                .andExpect(jsonPath("$.data.agentWXPayOrderCommons[0].merchantName").value(NAME)).andExpect(jsonPath("$.data.page.totalCount").value(1));
        jdbcTemplate.update("delete from wx_pay_order where merchant_id = ?", ID);
    }

    @Test
    public void applicationIsDeletedOnlyFromTheCallersOwnList() throws Exception {
        String count = "select count(*) from wx_pay_merchant where merchant_id = ?";
        // The application is set to status 0 before the delete attempts.
        jdbcTemplate.update("update wx_pay_merchant set status = 0 where id = ?", ID);
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1, "0647", "0648");
        // Neither delete endpoint lets the other agent remove the application; the count below
        // shows the row survives both.
        mockMvc.perform(post("/wx-pay/delete-apply-agent").session(other).param("id", "" + ID)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/wx-pay/delete-apply-sub-agent").session(other).param("id", "" + ID)).andExpect(jsonPath("$.success").value(false));
        assertEquals(1, (int) jdbcTemplate.queryForObject(count, Integer.class, ID));
        // Setting p_agent_id to ID + 1 ties the merchant to the other session's agent, after which
        // the sub-agent delete succeeds.
        jdbcTemplate.update("update merchant set p_agent_id = ? where id = ?", ID + 1, ID);
        mockMvc.perform(post("/wx-pay/delete-apply-sub-agent").session(other).param("id", "" + ID)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject(count, Integer.class, ID));
    }

    @Test
    public void subAuditorSeesAndLimitsOnlyTheMerchantsOfItsAgent() throws Exception {
        String limit = "select prorara_limit from merchant where id = ?";
        // A session for ID + 1 with no codes at all.
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1);
        mockMvc.perform(post("/wx-pay/subAuditor-info").session(other).param("id", "" + ID)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/wx-pay/subAuditor-setprorata").session(other).param("id", "" + ID).param("proraraLimit", "7")).andExpect(jsonPath("$.success").value(false));
        // The refused update leaves prorara_limit null, as the replace in rows() left it.
        assertNull(jdbcTemplate.queryForObject(limit, Double.class, ID));
        mockMvc.perform(post("/wx-pay/subAuditor-info").session(session).param("id", "" + ID)).andExpect(jsonPath("$.data.merchantName").value("wxm7"));
        mockMvc.perform(post("/wx-pay/subAuditor-setprorata").session(session).param("id", "" + ID).param("proraraLimit", "7")).andExpect(jsonPath("$.success").value(true));
        // The caller of agent ID can read and set the limit; 7.0 is compared with zero tolerance.
        assertEquals(7.0, jdbcTemplate.queryForObject(limit, Double.class, ID), 0);
    }

    @Test
    public void subMerchantOfAnotherAgentIsNotFilledIn() throws Exception {
        // Moving the merchant to agent ID + 1 separates it from the shared session's agent.
        jdbcTemplate.update("update merchant set agent_id = ? where id = ?", ID + 1, ID);
        mockMvc.perform(json("/wx-manage/create-agent", "{\"id\":" + ID + ",\"contact\":\"x\",\"submitFlag\":1}")).andExpect(jsonPath("$.success").value(false));
        // Status stays at 0, the value rows() set, so the refused request wrote nothing.
        assertEquals(0, ((Number) row().get("status")).intValue());
    }

    @Test
    public void subMerchantIsDeletedOnlyByAHolderOfTheCreatePermissionWhoOwnsIt() throws Exception {
        String count = "select count(*) from wx_sub_mch_manage where id = ?";
        // A session holding only code 101004 is refused with err_code 000002, not just with
        // success false.
        mockMvc.perform(post("/wx-manage/delete").session(backOfficeSession(ID, ID, "101004")).param("subMchManageId", "" + ID)).andExpect(jsonPath("$.err_code").value("000002"));
        // With the merchant's manager changed to ID + 1, the holder of code 103002 is refused and
        // the row survives.
        jdbcTemplate.update("update merchant set manager_id = ? where id = ?", ID + 1, ID);
        mockMvc.perform(post("/wx-manage/delete").session(backOfficeSession(ID, ID, "103002")).param("subMchManageId", "" + ID)).andExpect(jsonPath("$.success").value(false));
        assertEquals(1, (int) jdbcTemplate.queryForObject(count, Integer.class, ID));
        // Restoring manager ID lets the same session delete the row.
        jdbcTemplate.update("update merchant set manager_id = ? where id = ?", ID, ID);
        mockMvc.perform(post("/wx-manage/delete").session(backOfficeSession(ID, ID, "103002")).param("subMchManageId", "" + ID)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject(count, Integer.class, ID));
    }

    @Test
    public void openIdAndSubMerchantNumberAreSaved() throws Exception {
        // For a non-negative nanoTime the value falls in 1,000,000,000 to 9,999,999,999, so it has
        // ten digits; for example, nanoTime 12,345,678,901 gives 3,345,678,901 + 1,000,000,000 =
        // 4,345,678,901.
        String first = "" + (1_000_000_000L + System.nanoTime() % 9_000_000_000L);
        // A second, later nanoTime reading, so the two numbers differ in practice and each run
        // uses new ones.
        String subMchId = "" + (1_000_000_000L + (System.nanoTime() + 1) % 9_000_000_000L);
        // The first save sends only the sub-merchant number, without an openId.
        mockMvc.perform(post("/wx-pay/openid-save").session(session).param("id", "" + ID).param("subMchId", first)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/wx-pay/openid-save").session(session).param("id", "" + ID).param("openId", "o7").param("subMchId", subMchId)).andExpect(jsonPath("$.success").value(true));
        // The merchant keeps the latest number together with the openid.
        assertEquals(subMchId + " o7", jdbcTemplate.queryForObject("select concat(sub_mch_id, ' ', openid) from merchant where id = ?", String.class, ID));
        // The first number is expected in the authorization record; queryForObject needs exactly
        // one non-empty row, which relies on rows() clearing this merchant's records.
        assertEquals(first, jdbcTemplate.queryForObject("select sub_mch_id from authorization_merchant_record where merchant_id = ? and sub_mch_id <> ''", String.class, ID));
    }

    @Test
    public void subMerchantDetailIsShownToItsManagerAndItsAgent() throws Exception {
        mockMvc.perform(post("/wx-manage/info-manager").session(session).param("subMchManageId", "" + ID)).andExpect(jsonPath("$.data.merchantShortname").value("wx7"))
                .andExpect(jsonPath("$.data.servicePhone").value("s7"));
        // With the manager moved away, the agent view still shows the sub-merchant, since the
        // merchant's agent is unchanged.
        jdbcTemplate.update("update merchant set manager_id = ? where id = ?", ID + 1, ID);
        mockMvc.perform(post("/wx-manage/info-agent").session(session).param("subMchManageId", "" + ID)).andExpect(jsonPath("$.data.merchantShortname").value("wx7"));
    }

    @Test
    public void signImagesAreSavedWithTheFormAndShownInTheDetail() throws Exception {
        // The save is made with plateform_status at 3.
        jdbcTemplate.update("update wx_pay_merchant set plateform_status = 3 where id = ?", ID);
        mockMvc.perform(json("/wx-pay/save-edit-wxpaymerchant", "{\"merchantId\":" + ID + ",\"merchantName\":\"wxm7\",\"signImageList\":[{\"mediaId\":\"media7\",\"type\":3}]}"))
                .andExpect(jsonPath("$.success").value(true));
        // The image is stored under channel 0; the single-row query relies on rows() having
        // cleared sign_image.
        assertEquals("media7 3", jdbcTemplate.queryForObject("select concat(media_id, ' ', type) from sign_image where merchant_id = ? and channel = 0", String.class, ID));
        // The detail view reads the saved image back into signImageList.
        mockMvc.perform(post("/wx-pay/info").session(session).param("id", "" + ID))
                .andExpect(jsonPath("$.data.signImageList[0].mediaId").value("media7"))
                .andExpect(jsonPath("$.data.signImageList[0].type").value(3));
    }
}
