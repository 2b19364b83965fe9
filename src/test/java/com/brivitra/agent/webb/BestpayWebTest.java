/*
 * Drives the signing endpoints under /best-signed and /best-signed-store through MockMvc against a
 * real database, seeding rows with jdbcTemplate and then checking both the JSON responses and the
 * stored columns. Each test starts from the rows written by the @Before method, all keyed by ID,
 * and uses the shared session unless it builds another with backOfficeSession to probe access
 * checks. Calls inside a test run in order, because later requests and queries read what earlier
 * ones wrote, such as the store id created before it is updated or the status set by a rejection.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.commons.RSAUtils;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Bestpay onboarding (001 /best-signed). */
public class BestpayWebTest extends WebTestSupport {

    /**
     * One key for every seeded row (agent, manager, merchant, signing row), so the merchant's
     * agent_id, manager_id and customer_service_id all point back to rows this class owns, and
     * sessions built with ID + 1 or ID + 99 match none of them.
     */
    private static final long ID = 7_701_200L;
    private static final String NAME = "BestpayWebTest";
    /**
     * Built with both ids equal to ID, so it matches the seeded merchant's ids; JUnit 4 creates a
     * new instance for each test method, so each test gets a fresh session.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID);

    @Before
    public void rows() {
        // replace into overwrites whatever an earlier run left, so the agent, manager and merchant
        // rows start in the same state for every test.
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", ID, NAME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, ?, 1)", ID, ID, NAME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, 0, ?, ?, 1)", ID, NAME, ID, ID, ID);
        // Status 2 and merchant name bp7 are what the listing and rejection assertions expect;
        // tests that need another status update this row themselves.
        jdbcTemplate.update("replace into sign_best_merchant (id, merchant_id, merchant_name, status, version, encrypted) values (?, ?, 'bp7', 2, 1, 0)", ID, ID);
        // Dependent rows are deleted rather than replaced so a test that inserts one (audit
        // message, mode config, region, branch office) finds exactly that row; the single-row
        // queryForObject on the audit message would fail if an earlier run's message remained.
        jdbcTemplate.update("delete from bestpay_audit_msg where bestpay_merchant_id = ?", ID);
        jdbcTemplate.update("delete from bestpay_merchant_mode_config where merchant_id = ?", ID);
        jdbcTemplate.update("delete from signed_region where id = ?", ID);
        jdbcTemplate.update("delete from bestpay_branch_office where name = ?", NAME);
    }

    /**
     * Posts body as JSON with the default session; requests that need form parameters or another
     * session build the request directly instead.
     */
    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void bestpaySigningIsListedForTheAgentAndRejected() throws Exception {
        // The first page lists the seeded row; the next query asks for bp8 at status 2 and must
        // find nothing, so the name filter applies alongside the status filter.
        mockMvc.perform(json("/best-signed/search-agent", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10}}")).andExpect(jsonPath("$.data.items[0].merchantName").value("bp7"));
        mockMvc.perform(json("/best-signed/search-agent", "{\"bestpayMchSignedCommon\":{\"merchantName\":\"bp8\",\"status\":[2]}}")).andExpect(jsonPath("$.data.total").value(0));
        mockMvc.perform(json("/best-signed/search-all", "{\"bestpayMchSignedCommon\":{\"merchantName\":\"bp7\",\"agentName\":\"" + NAME + "\"}}"))
                .andExpect(jsonPath("$.data.items[0].agentName").value(NAME));
        // Rejecting moves the row from status 2 to 4 and records rejectedMsg in bestpay_audit_msg,
        // which the detail call then returns as its first audit message.
        mockMvc.perform(json("/best-signed/rejected", "{\"id\":" + ID + ",\"rejectedMsg\":\"" + NAME + "\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(4, (int) jdbcTemplate.queryForObject("select status from sign_best_merchant where id = ?", Integer.class, ID));
        assertEquals(NAME, jdbcTemplate.queryForObject("select message from bestpay_audit_msg where bestpay_merchant_id = ?", String.class, ID));
        mockMvc.perform(post("/best-signed/info-agent").session(session).param("merchantId", String.valueOf(ID))).andExpect(jsonPath("$.data.auditMessages[0].message").value(NAME));
    }

    /**
     * Submitting the account details stores the bank account number as ciphertext while
     * account_type is kept as a plain integer, and the detail call returns the bank name.
     */
    @Test
    public void stockMerchantAccountIsStoredEncrypted() throws Exception {
        mockMvc.perform(json("/best-signed/submit-agent-third", "{\"merchantId\":" + ID + ",\"bank\":\"b7\",\"bankAccountNumber\":\"6222020000000007001\","
                + "\"accountNumber\":\"102100007001\",\"accountName\":\"n7\",\"accountType\":1,\"bankAddress\":\"a7\",\"subBranch\":\"s7\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // Comparing the column directly to the submitted digits would fail, so it is decrypted
        // with RSAUtils.defaultDecrypt first and must give back exactly the submitted number.
        assertEquals("6222020000000007001", RSAUtils.defaultDecrypt(jdbcTemplate.queryForObject("select bank_account_number from sign_best_merchant where id = ?", String.class, ID)));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select account_type from sign_best_merchant where id = ?", Integer.class, ID));
        mockMvc.perform(post("/best-signed/info-agent").session(session).param("merchantId", String.valueOf(ID))).andExpect(jsonPath("$.data.bank").value("b7"));
    }

    @Test
    public void listForAnUnknownManagerIsRefused() throws Exception {
        // The second id, ID + 99, belongs to no seeded manager, so the listing is refused with
        // success false rather than answered with an empty page.
        mockMvc.perform(post("/best-signed/search-agent").session(backOfficeSession(ID, ID + 99)).contentType(MediaType.APPLICATION_JSON).content("{\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.success").value(false));
    }

    /**
     * The location column is derived from gpsAddress on each save: after the update to a different
     * address it must hold JSON with lng and lat and differ from the value stored at creation.
     */
    @Test
    public void storeIsCreatedThenUpdatedWithTheLocationOfItsAddress() throws Exception {
        // Clears earlier stores so queryForMap, which requires exactly one row, finds only the one
        // created below.
        jdbcTemplate.update("delete from sign_best_merchant_store where merchant_id = ?", ID);
        // Fields shared by create and update, written without braces so each request can wrap them
        // and add its own storeName, gpsAddress and, for the update, id; careerType and
        // storeAddress carry comma-separated lists.
        String store = "\"merchantId\":" + ID + ",\"storeSimpleName\":\"s\",\"attributionGrid\":\"g\",\"careerType\":\"1,2\",\"yesNoCampus\":0,"
                + "\"storeAddress\":\"1,2,3\",\"townshipVillage\":\"v\",\"businessLicenseAddress\":\"b\",\"doorPhoto\":\"d.png\",\"interiorPhoto\":\"i.png\"";
        mockMvc.perform(json("/best-signed-store/create-agent", "{" + store + ",\"storeName\":\"bp-store\",\"gpsAddress\":\"北京市海淀区上地十街10号\"}"))
                .andExpect(jsonPath("$.success").value(true));
        Map<String, Object> created = jdbcTemplate.queryForMap("select id, baidu_gps_address from sign_best_merchant_store where merchant_id = ?", ID);
        mockMvc.perform(json("/best-signed-store/search-agent", "{\"merchantId\":" + ID + "}")).andExpect(jsonPath("$.data.total").value(1));
        mockMvc.perform(json("/best-signed-store/update-agent", "{" + store + ",\"id\":" + created.get("id") + ",\"storeName\":\"bp-store2\",\"gpsAddress\":\"上海市浦东新区世纪大道100号\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The whole response is parsed so several fields of data can be compared, including one
        // that needs a second parse.
        JsonNode info = objectMapper.readTree(mockMvc.perform(post("/best-signed-store/info-agent").session(session).param("id", String.valueOf(created.get("id"))))
                .andReturn().getResponse().getContentAsString()).get("data");
        // The data node is passed as the failure message so a mismatch shows the full store as
        // returned.
        assertEquals(info.toString(), "bp-store2", info.get("storeName").asText());
        assertEquals("上海市浦东新区世纪大道100号", info.get("gpsAddress").asText());
        // baiduGpsAddress is itself a JSON string, so it is parsed again before its keys are
        // checked.
        JsonNode location = objectMapper.readTree(info.get("baiduGpsAddress").asText());
        assertTrue(info.toString(), location.has("lng") && location.has("lat"));
        // Compares against the value read right after creation; equality would mean the update
        // kept the old location.
        assertNotEquals(created.get("baidu_gps_address"), info.get("baiduGpsAddress").asText());
    }

    @Test
    public void storeIsDeletedOnlyByTheMerchantsAgentOrManager() throws Exception {
        jdbcTemplate.update("delete from sign_best_merchant_store where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_best_merchant_store (merchant_id, store_name) values (?, 'bp-store')", ID);
        // The store id is sent as the raw request body, not wrapped in an object.
        String store = String.valueOf(jdbcTemplate.queryForObject("select id from sign_best_merchant_store where merchant_id = ?", Long.class, ID));
        // Both ids differ from the merchant's, so delete-agent refuses.
        mockMvc.perform(post("/best-signed-store/delete-agent").session(backOfficeSession(ID + 1, ID + 1)).contentType(MediaType.APPLICATION_JSON).content(store))
                .andExpect(jsonPath("$.success").value(false));
        // Only the second id differs, so delete-manager refuses; the count check that follows
        // proves neither refused call removed the row.
        mockMvc.perform(post("/best-signed-store/delete-manager").session(backOfficeSession(ID, ID + 1)).contentType(MediaType.APPLICATION_JSON).content(store))
                .andExpect(jsonPath("$.success").value(false));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from sign_best_merchant_store where merchant_id = ?", Integer.class, ID));
        // The default session matches both ids, so the delete goes through and the count drops to
        // 0.
        mockMvc.perform(json("/best-signed-store/delete-agent", store)).andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from sign_best_merchant_store where merchant_id = ?", Integer.class, ID));
    }

    @Test
    public void detailIsShownOnlyForMerchantsInTheCallersOwnList() throws Exception {
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1);
        // All three detail endpoints refuse a session whose ids both differ from the merchant's.
        for (String url : new String[]{"/best-signed/info-agent", "/best-signed/info-manager", "/best-signed/subAuditor-info"}) {
            mockMvc.perform(post(url).session(other).param("merchantId", String.valueOf(ID))).andExpect(jsonPath("$.success").value(false));
        }
        mockMvc.perform(post("/best-signed/info-manager").session(session).param("merchantId", String.valueOf(ID))).andExpect(jsonPath("$.data.merchantName").value("bp7"));
        // Making ID + 1 the merchant's p_agent_id is enough for subAuditor-info to accept the
        // other session, while agent_id still stays ID.
        jdbcTemplate.update("update merchant set p_agent_id = ? where id = ?", ID + 1, ID);
        mockMvc.perform(post("/best-signed/subAuditor-info").session(other).param("merchantId", String.valueOf(ID))).andExpect(jsonPath("$.data.merchantName").value("bp7"));
    }

    @Test
    public void storeIsShownOnlyToTheMerchantsAgentOrManager() throws Exception {
        jdbcTemplate.update("delete from sign_best_merchant_store where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_best_merchant_store (merchant_id, store_name) values (?, 'bp-store')", ID);
        String store = String.valueOf(jdbcTemplate.queryForObject("select id from sign_best_merchant_store where merchant_id = ?", Long.class, ID));
        // Both ids differ from the merchant's, so the agent's store detail is refused.
        mockMvc.perform(post("/best-signed-store/info-agent").session(backOfficeSession(ID + 1, ID + 1)).param("id", store)).andExpect(jsonPath("$.success").value(false));
        // Only the second id differs, and the manager's store detail is refused; the matching
        // session below gets the store name.
        mockMvc.perform(post("/best-signed-store/info-manager").session(backOfficeSession(ID, ID + 1)).param("id", store)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/best-signed-store/info-manager").session(session).param("id", store)).andExpect(jsonPath("$.data.storeName").value("bp-store"));
    }

    @Test
    public void addressAndBranchOfficeAreNamedInListsAndDetail() throws Exception {
        // The region and branch office share the code 'bp-7701200', which the signing row then
        // stores in both columns; the detail call must show the region's full_name and the
        // office's name in their place.
        jdbcTemplate.update("insert into signed_region (id, pid, level, type, value, name, full_value, full_name) values (?, 0, 1, 3, 'bp', ?, 'bp-7701200', 'bp-region')", ID, NAME);
        jdbcTemplate.update("insert into bestpay_branch_office (value, name) values ('bp-7701200', ?)", NAME);
        jdbcTemplate.update("update sign_best_merchant set merchant_address = 'bp-7701200', branch_office = 'bp-7701200' where id = ?", ID);
        mockMvc.perform(post("/best-signed/info-agent").session(session).param("merchantId", String.valueOf(ID)))
                .andExpect(jsonPath("$.data.merchantAddressFullName").value("bp-region")).andExpect(jsonPath("$.data.branchOfficeFullName").value(NAME));
        assertTrue(mockMvc.perform(post("/best-signed/region-list").session(session)).andReturn().getResponse().getContentAsString().contains("\"fullValue\":\"bp-7701200\""));
        // Requested without a session; the body must still contain the office name.
        assertTrue(mockMvc.perform(post("/best-signed/office-list")).andReturn().getResponse().getContentAsString().contains(NAME));
    }

    @Test
    public void merchantModeKeysAreShownForEditing() throws Exception {
        // The detail for editing must return data_key and transaction_key as stored, as dataKey
        // and transactionKey.
        jdbcTemplate.update("insert into bestpay_merchant_mode_config (merchant_id, merchant_number, data_key, transaction_key) values (?, 'bp-no', 'dk7', 'tk7')", ID);
        mockMvc.perform(post("/best-signed/info-backfill-merchant").session(session).param("merchantId", String.valueOf(ID)))
                .andExpect(jsonPath("$.data.dataKey").value("dk7")).andExpect(jsonPath("$.data.transactionKey").value("tk7"));
    }

    @Test
    public void personalApplicationIsAcceptedThenItsProductApplied() throws Exception {
        bestpayConfig();
        // Uploads a small PNG and takes the returned data.link, which is written into all five
        // photo columns so the application refers to an uploaded file.
        String picture = objectMapper.readTree(mockMvc.perform(fileUpload("/best-signed/upload-flie").file(new MockMultipartFile("file", "p.png", "image/png", NAME.getBytes()))
                .session(session)).andReturn().getResponse().getContentAsString()).at("/data/link").asText();
        jdbcTemplate.update("update sign_best_merchant set application_type = 1, login_no = '17701200001', province_code = '510000', city_code = '510100', operating_period_is_long = 1,"
                + " document_photo_positive = ?, document_photo_negative = ?, business_license_photo = ?, door_photo = ?, interior_photo = ? where id = ?", picture, picture, picture, picture, picture, ID);
        // Accepting the personal application and then refreshing it must return exactly this
        // message in data, after which apply_code starts with AP.
        mockMvc.perform(json("/best-signed/accepted-personal", "{\"merchantId\":" + ID + ",\"parentMerchant\":1}")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/best-signed/refresh-personal/" + ID, "{}")).andExpect(jsonPath("$.data").value("签约审核成功，已提交产品签约请求，请稍后刷新获得产品签约结果"));
        assertTrue(jdbcTemplate.queryForObject("select apply_code from sign_best_merchant where id = ?", String.class, ID).startsWith("AP"));
    }

    @Test
    public void backfillSignsTheMerchantOnBestpay() throws Exception {
        // Cleared so the single-row query at the end sees only the channel row the backfill
        // creates.
        jdbcTemplate.update("delete from pay_merchant_channel where merchant_id = ?", ID);
        // Status 5 and mch_config_id 1 are the state the backfill works from; afterwards the
        // merchant must have a pay_merchant_channel row with pay_channel_id 10.
        jdbcTemplate.update("update sign_best_merchant set status = 5, mch_config_id = 1 where id = ?", ID);
        mockMvc.perform(json("/best-signed/backfill", "{\"id\":" + ID + ",\"subMerchant\":\"bp-sub\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(10), jdbcTemplate.queryForObject("select pay_channel_id from pay_merchant_channel where merchant_id = ?", Integer.class, ID));
    }

    @Test
    public void personalFinalStepTakesTheStoredSteps() throws Exception {
        // Fills every field the personal application stores, at status 1, so the request for step
        // 31 carries only the merchant id and step; the status must then be 2.
        jdbcTemplate.update("update sign_best_merchant set application_type = 1, status = 1, login_no = '17701200002', operating_period_start_time = now(), operating_period_deadline = now(),"
                + " operating_period_is_long = 1, province_code = '510000', city_code = '510100', merchant_detail_address = 'a', mcc_code = '5411', business_scope = 'b', contact_name = 'c',"
                + " contact_phone = '17701200002', registration_number = 'r', document_photo_positive = 'p.png', document_photo_negative = 'n.png', business_license_photo = 'l.png',"
                + " door_photo = 'd.png', interior_photo = 'i.png' where id = ?", ID);
        mockMvc.perform(json("/best-signed/submit-personal-agent-its", "{\"merchantId\":" + ID + ",\"step\":31}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("select status from sign_best_merchant where id = ?", Integer.class, ID));
    }
}
