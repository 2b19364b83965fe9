/*
 * Exercises the three signing flows under /la-cara, /la-cara-direct and /lkl-poly-signed through
 * mockMvc, and confirms state changes by reading sign_la_cara, sign_lkl_poly_merchant and
 * sign_audit_msg with jdbcTemplate. The @Before method rebuilds one agent, one merchant owned by
 * that agent and manager, an indirect sign_la_cara row and a poly row with sign_status 2, all at
 * ID. Tests that need a direct signing or a second merchant add rows at ID + 1 or ID + 2
 * themselves. Access tests build extra sessions with other ids to show which callers may read a
 * merchant's detail and which get refused.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import java.math.BigDecimal;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Lakala onboarding: poly, indirect and direct (001 /lkl-poly-signed, /la-cara, /la-cara-direct). */
public class LakalaWebTest extends WebTestSupport {

    /**
     * ID + 1 serves as a foreign caller id and as the direct signing id, and ID + 2 as a second
     * merchant.
     */
    private static final long ID = 7_701_100L;
    private static final String NAME = "LakalaWebTest";
    /**
     * The codes granted to the main session; the access tests build narrower sessions with their
     * own codes.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "111003", "111004", "111005", "174002", "174011", "174015", "174020", "174022",
            "151001", "151002", "151003", "151004", "152006");

    @Before
    public void rows() {
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", ID, NAME);
        // The merchant's agent_id and manager_id are both ID. The access tests pass or fail
        // according to whether a session's ids match these columns.
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, 0, ?, ?, 1)", ID, NAME, ID, ID, ID);
        // Indirect signing on pay channel 6 with status 1 and la_cara_status 2; the reject test
        // expects la_cara_status to move from 2 to 3.
        jdbcTemplate.update("replace into sign_la_cara (id, merchant_id, pay_channel_id, status, la_cara_status, mch_id) values (?, ?, 6, 1, 2, 'lk7')", ID, ID);
        // Deleting by merchant_id removes every poly row for this merchant, not just the one at
        // ID, so the search tests see a single row.
        jdbcTemplate.update("delete from sign_lkl_poly_merchant where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_lkl_poly_merchant (id, merchant_id, sign_status) values (?, ?, 2)", ID, ID);
        // queryForObject throws when more than one row matches, so old messages must be cleared
        // before the reject test reads its message back.
        jdbcTemplate.update("delete from sign_audit_msg where merchant_id = ?", ID);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void indirectSigningIsListedShownAndRejectedUnlessInAudit() throws Exception {
        // A page size of 1000 keeps the row on the first page whatever other rows exist.
        mockMvc.perform(json("/la-cara/search", "{\"page\":{\"pageNO\":1,\"everyPageCount\":1000}}"))
                .andExpect(jsonPath("$.data.applyLaCaraLists[?(@.id == " + ID + ")].merchantName").value(NAME));
        // A non-matching merchantName, or a subAgentId of ID + 9, removes the row from the
        // results; only when both filters match does it come back.
        mockMvc.perform(json("/la-cara/search", "{\"merchantName\":\"" + NAME + "-other\",\"page\":{\"pageNO\":1,\"everyPageCount\":1000}}"))
                .andExpect(jsonPath("$.data.applyLaCaraLists[?(@.id == " + ID + ")]").isEmpty());
        mockMvc.perform(json("/la-cara/search", "{\"subAgentId\":" + (ID + 9) + ",\"page\":{\"pageNO\":1,\"everyPageCount\":1000}}"))
                .andExpect(jsonPath("$.data.applyLaCaraLists[?(@.id == " + ID + ")]").isEmpty());
        mockMvc.perform(json("/la-cara/search", "{\"subAgentId\":" + ID + ",\"merchantName\":\"" + NAME + "\",\"page\":{\"pageNO\":1,\"everyPageCount\":1000}}"))
                .andExpect(jsonPath("$.data.applyLaCaraLists[?(@.id == " + ID + ")].merchantName").value(NAME));
        mockMvc.perform(post("/la-cara/info").session(session).param("laCaraId", "" + ID)).andExpect(jsonPath("$.data.id").value(ID));
        // Rejecting while status is 1 and la_cara_status is 2 sets la_cara_status to 3.
        mockMvc.perform(post("/la-cara/rejected").session(session).param("laCaraId", "" + ID)).andExpect(jsonPath("$.success").value(true));
        assertEquals(3, (int) jdbcTemplate.queryForObject("select la_cara_status from sign_la_cara where id = ?", Integer.class, ID));
        // With status 2 and la_cara_status 4, reject still reports success but leaves
        // la_cara_status at 4.
        jdbcTemplate.update("update sign_la_cara set status = 2, la_cara_status = 4 where id = ?", ID);
        mockMvc.perform(post("/la-cara/rejected").session(session).param("laCaraId", "" + ID)).andExpect(jsonPath("$.success").value(true));
        assertEquals(4, (int) jdbcTemplate.queryForObject("select la_cara_status from sign_la_cara where id = ?", Integer.class, ID));
    }

    @Test
    public void indirectDetailIsShownOnlyToTheMerchantsAgentOrManager() throws Exception {
        // Both of this session's ids are ID + 1, matching neither the merchant's agent nor its
        // manager, so both info endpoints return err_code 006308.
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1, "112003", "113003");
        mockMvc.perform(post("/la-cara/info-agent").session(other).param("laCaraId", "" + ID)).andExpect(jsonPath("$.err_code").value("006308"));
        mockMvc.perform(post("/la-cara/info-manager").session(other).param("laCaraId", "" + ID)).andExpect(jsonPath("$.err_code").value("006308"));
        // info-agent succeeds when the session's first id is ID, and info-manager succeeds when
        // its second id is ID.
        mockMvc.perform(post("/la-cara/info-agent").session(backOfficeSession(ID, ID + 1, "112003")).param("laCaraId", "" + ID)).andExpect(jsonPath("$.data.id").value(ID));
        mockMvc.perform(post("/la-cara/info-manager").session(backOfficeSession(ID + 1, ID, "113003")).param("laCaraId", "" + ID)).andExpect(jsonPath("$.data.id").value(ID));
    }

    @Test
    public void directSigningIsAppliedShownAndOpenedWithTheMerchantNumber() throws Exception {
        // nanoTime makes mchId differ on each run, so the search assertion cannot match a value
        // left by an earlier run.
        String mchId = "lkd" + System.nanoTime();
        // Direct signing row on pay channel 8, with status 1 and la_cara_status 1, for the same
        // merchant.
        jdbcTemplate.update("replace into sign_la_cara (id, merchant_id, pay_channel_id, status, la_cara_status) values (?, ?, 8, 1, 1)", ID + 1, ID);
        mockMvc.perform(fileUpload("/la-cara-direct/upload-file").file(new MockMultipartFile("file", NAME + ".png", "image/png", NAME.getBytes())).session(session))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data.ossPic").isNotEmpty());
        // The first create uses specialStatus 0 with a storeInfoOss. The second uses specialStatus
        // 1 with a business licence. Info then shows the second call's values and no storeInfoOss.
        mockMvc.perform(json("/la-cara-direct/create", "{\"id\":" + (ID + 1) + ",\"specialStatus\":0,\"storeInfoOss\":\"lakala/in.png\",\"businessLicenseOss\":\"lakala/" + NAME + ".png\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/la-cara-direct/create", "{\"id\":" + (ID + 1) + ",\"specialStatus\":1,\"businessLicense\":\"" + NAME + "\",\"businessLicenseOss\":\"lakala/" + NAME + ".png\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // endsWith is used because the URL adds something in front of the stored path.
        mockMvc.perform(post("/la-cara-direct/info").session(session).param("laCaraId", "" + (ID + 1)))
                .andExpect(jsonPath("$.data.businessLicenseUrl").value(endsWith("lakala/" + NAME + ".png")))
                .andExpect(jsonPath("$.data.businessLicense").value(NAME)).andExpect(jsonPath("$.data.specialStatus").value(1))
                .andExpect(jsonPath("$.data.storeInfoOss").doesNotExist());
        // Submit, then audit with mchId; afterwards the direct search shows that mchId on the row.
        mockMvc.perform(post("/la-cara-direct/submit-information-agent").session(session).param("laCaraId", "" + (ID + 1))).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/la-cara-direct/audit").session(session).param("laCaraId", "" + (ID + 1)).param("mchId", mchId)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/la-cara-direct/search", "{\"page\":{\"pageNO\":1,\"everyPageCount\":1000}}"))
                .andExpect(jsonPath("$.data.applyLaCaraLists[?(@.id == " + (ID + 1) + ")].mchId").value(mchId));
    }

    @Test
    public void directDetailIsShownOnlyToTheMerchantsAgentOrManager() throws Exception {
        // The same direct row as in the apply test, written again because each test starts from
        // the @Before rows only.
        jdbcTemplate.update("replace into sign_la_cara (id, merchant_id, pay_channel_id, status, la_cara_status) values (?, ?, 8, 1, 1)", ID + 1, ID);
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1, "152003", "153003");
        // Sessions whose ids match neither the merchant's agent nor its manager are refused on
        // both direct info endpoints.
        mockMvc.perform(post("/la-cara-direct/info-agent").session(other).param("laCaraId", "" + (ID + 1))).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/la-cara-direct/info-manager").session(other).param("laCaraId", "" + (ID + 1))).andExpect(jsonPath("$.success").value(false));
        // A session with both ids set to ID reads the direct row through info-manager.
        mockMvc.perform(post("/la-cara-direct/info-manager").session(backOfficeSession(ID, ID, "153003")).param("laCaraId", "" + (ID + 1))).andExpect(jsonPath("$.data.id").value(ID + 1));
    }

    @Test
    public void polyDetailAndRejectReasonsAreShownOnlyToTheMerchantsAgentOrManager() throws Exception {
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1, "174007", "174009");
        // All four poly detail and reject-reason endpoints refuse a session that matches neither
        // of the merchant's ids.
        mockMvc.perform(post("/lkl-poly-signed/search-information-agent-its/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/lkl-poly-signed/search-information-agent-self/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/lkl-poly-signed/search-information-subAuditor/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/lkl-poly-signed/list-reject-reason-agent-its/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/lkl-poly-signed/search-information-agent-self/" + ID).session(backOfficeSession(ID, ID, "174009"))).andExpect(jsonPath("$.data.merchantId").value(ID));
    }

    @Test
    public void polySigningIsListedAndRejectedWithAMessage() throws Exception {
        // items[0] assumes the row from @Before is the first poly row this session can see.
        mockMvc.perform(json("/lkl-poly-signed/search-agent-its", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10}}")).andExpect(jsonPath("$.data.items[0].merchantName").value(NAME));
        mockMvc.perform(json("/lkl-poly-signed/search-agent-its", "{\"subAgentId\":" + ID + ",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items[0].merchantName").value(NAME));
        // Reject without an id fails. With the id it succeeds, moves sign_status off 2, and stores
        // the message under pay channel 13.
        mockMvc.perform(post("/lkl-poly-signed/reject").session(session).param("message", NAME)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/lkl-poly-signed/reject").session(session).param("id", "" + ID).param("message", NAME)).andExpect(jsonPath("$.success").value(true));
        assertNotEquals(2, (int) jdbcTemplate.queryForObject("select sign_status from sign_lkl_poly_merchant where id = ?", Integer.class, ID));
        assertEquals(NAME, jdbcTemplate.queryForObject("select message from sign_audit_msg where merchant_id = ? and pay_channel_id = 13", String.class, ID));
    }

    @Test
    public void polyStepsAreSubmittedToLakalaAndTheFeeIsChanged() throws Exception {
        // A second merchant at ID + 2 starts with no poly row, so step 1 begins from nothing; its
        // flag_id is built from its id.
        long mer = ID + 2;
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status, flag_id) values (?, ?, ?, 0, ?, ?, 1, ?)", mer, NAME, ID, ID, ID, "lkw" + mer);
        jdbcTemplate.update("delete from sign_lkl_poly_merchant where merchant_id = ?", mer);
        // This shared prefix ends at the step key; appending a step number and a closing brace
        // completes the body.
        String step = "{\"merchantId\":" + mer + ",\"lakalaMerchantName\":\"" + NAME + "\",\"accountNo\":\"6222\",\"accountName\":\"Li\",\"step\":";
        mockMvc.perform(json("/lkl-poly-signed/submit-information-agent-its", step + "1}")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/lkl-poly-signed/submit-information-agent-its", step + "4}")).andExpect(jsonPath("$.success").value(true));
        // Once step 4 has been submitted, the row holds the expected callback address.
        assertEquals("http://127.0.0.1:8080/api/lkl-poly-signed/callback", jdbcTemplate.queryForObject("select callback_url from sign_lkl_poly_merchant where merchant_id = ?", String.class, mer));
        mockMvc.perform(post("/lkl-poly-signed/submit-lkl-audit/" + mer).session(session)).andExpect(jsonPath("$.success").value(true));
        // compareTo ignores scale, so a stored 0.0780 still equals 0.078.
        assertEquals(0, new BigDecimal("0.078").compareTo(jdbcTemplate.queryForObject("select debit_rate from sign_lkl_poly_merchant where merchant_id = ?", BigDecimal.class, mer)));
        // update-fee-all writes the fees sent; wechat_pay_fee is checked with compareTo for the
        // same reason as the debit rate.
        mockMvc.perform(json("/lkl-poly-signed/update-fee-all", "{\"merchantId\":" + mer + ",\"wechatPayFee\":0.45,\"alipayWalletFee\":0.4}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, new BigDecimal("0.45").compareTo(jdbcTemplate.queryForObject("select wechat_pay_fee from sign_lkl_poly_merchant where merchant_id = ?", BigDecimal.class, mer)));
    }
}
