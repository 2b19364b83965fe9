/*
 * Covers the merchant-signed onboarding endpoints together with file upload, ai detection, region
 * and category lists, pay configuration, pay channel listing and the pay-channel-transfer switch.
 * The @Before method resets one merchant, links it to a single signed pay channel that also has id
 * ID, and clears its base info and pay confs. The @After method removes the sign_my_bank_merchant
 * rows that one test inserts. Each test sends requests through mockMvc, then checks the JSON
 * response or reads the stored row with jdbcTemplate, so an assertion follows the request that
 * should have caused it.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import java.net.URL;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Generic onboarding steps, uploads, AI detection, regions, categories, pay configuration, pay channels, channel transfer. */
public class MerchantSignedWebTest extends WebTestSupport {

    /**
     * Reused as merchant id, agent id, pay channel id, and parent region and category id.
     */
    private static final long ID = 7_700_700L;
    private static final String NAME = "MerchantSignedWebTest";
    /**
     * Codes granted to the session; the pay channel list tests send no session at all.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "611003", "611004", "611005", "611006", "611017", "121001", "121002", "601010", "601011", "611008");

    @Before
    public void rows() {
        jdbcTemplate.update("replace into merchant (id, name, agent_id, status) values (?, ?, ?, 1)", ID, NAME, ID);
        jdbcTemplate.update("delete from sign_merchant_base_info where merchant_id = ?", ID);
        jdbcTemplate.update("delete from pay_merchant_conf where merchant_id = ?", ID);
        jdbcTemplate.update("delete from pay_merchant_channel where merchant_id = ?", ID);
        // The pay channel gets code wb7 here; the channel list test replaces it with code msw.
        jdbcTemplate.update("replace into pay_channel (id, name, code, status) values (?, ?, 'wb7', 1)", ID, NAME);
        // The merchant's single signed channel link, which pay-configuration list reports as
        // isSigned "1".
        jdbcTemplate.update("insert into pay_merchant_channel (merchant_id, pay_channel_id, is_signed) values (?, ?, 1)", ID, ID);
    }

    @After
    public void noMyBankSigningLeft() {
        // JUnit runs @After even when a test fails, so these rows never reach other tests.
        jdbcTemplate.update("delete from sign_my_bank_merchant where merchant_id = ?", ID);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void basicStepIsSavedAndFetched() throws Exception {
        // save-basic accepts a partial set of fields. Both fetch-basic and fetch-additional then
        // return the saved name.
        mockMvc.perform(json("/merchant-signed/save-basic", "{\"merchantId\":" + ID + ",\"businessMerchantName\":\"" + NAME + "\",\"shortName\":\"ms\",\"contactMobile\":\"13770000700\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/merchant-signed/fetch-basic", "{\"merchantId\":" + ID + "}"))
                .andExpect(jsonPath("$.data.businessMerchantName").value(NAME)).andExpect(jsonPath("$.data.contactMobile").value("13770000700"));
        mockMvc.perform(json("/merchant-signed/fetch-additional", "{\"merchantId\":" + ID + "}")).andExpect(jsonPath("$.data.businessMerchantName").value(NAME));
        assertEquals("ms", jdbcTemplate.queryForObject("select short_name from sign_merchant_base_info where merchant_id = ?", String.class, ID));
    }

    @Test
    public void signedInfoShowsAMyBankSigningAwaitingWechatAsAuditing() throws Exception {
        jdbcTemplate.update("replace into agent (id, company_name, level, status) values (?, ?, 1, 2)", ID, NAME);
        jdbcTemplate.update("delete from sign_my_bank_merchant where merchant_id = ?", ID);
        // sign_status 6 together with my_bank_status 1 is expected to show as mybankSigned 2 with
        // the auditing label.
        jdbcTemplate.update("insert into sign_my_bank_merchant (merchant_id, sign_status, my_bank_status) values (?, 6, 1)", ID);
        mockMvc.perform(json("/merchant-signed/signed-info", "{\"merchantId\":" + ID + "}"))
                .andExpect(jsonPath("$.data.mybankSigned").value(2)).andExpect(jsonPath("$.data.mybankSignedText").value("审核中"));
    }

    @Test
    public void basicStepWithBadMobileOrMissingFieldIsRefused() throws Exception {
        // Every field is present, but contactMobile "12" is too short, so submit-basic refuses the
        // body.
        String full = "{\"merchantId\":" + ID + ",\"businessMerchantName\":\"n\",\"shortName\":\"s\",\"myBankMccCode\":\"m\",\"contactName\":\"c\",\"contactMobile\":\"12\","
                + "\"servicePhoneNo\":\"1\",\"contactEmail\":\"e\",\"merchantProvince\":\"p\",\"merchantCity\":\"c\",\"merchantDistrict\":\"d\",\"merchantAddress\":\"a\",\"contactWxNumber\":\"w\",\"merchantType\":\"1\"}";
        mockMvc.perform(json("/merchant-signed/submit-basic", full)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(json("/merchant-signed/submit-basic", full.replace("\"shortName\":\"s\",", ""))).andExpect(jsonPath("$.success").value(false));
        // A count of 0 shows that neither refused call wrote a base-info row.
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from sign_merchant_base_info where merchant_id = ?", Integer.class, ID));
    }

    @Test
    public void basicStepTakesAMobileStartingWith19() throws Exception {
        // The same body with an 11-digit mobile starting with 19 is accepted, and the number is
        // stored unchanged.
        String full = "{\"merchantId\":" + ID + ",\"businessMerchantName\":\"n\",\"shortName\":\"s\",\"myBankMccCode\":\"m\",\"contactName\":\"c\",\"contactMobile\":\"19912345678\","
                + "\"servicePhoneNo\":\"1\",\"contactEmail\":\"e\",\"merchantProvince\":\"p\",\"merchantCity\":\"c\",\"merchantDistrict\":\"d\",\"merchantAddress\":\"a\",\"contactWxNumber\":\"w\",\"merchantType\":\"1\"}";
        mockMvc.perform(json("/merchant-signed/submit-basic", full)).andExpect(jsonPath("$.success").value(true));
        assertEquals("19912345678", jdbcTemplate.queryForObject("select contact_mobile from sign_merchant_base_info where merchant_id = ?", String.class, ID));
    }

    @Test
    public void fileIsUploadedReadAtItsLinkAndAiDetectionRefusesABadLink() throws Exception {
        // The uploaded bytes are JSON text holding a bank_number rather than image data; detection
        // type 3 on this link is expected to return that number as bankCardNumber.
        String picture = "{\"bank_number\":\"6222000000007700\"}";
        MockMultipartFile file = new MockMultipartFile("file", NAME + ".png", "image/png", picture.getBytes("UTF-8"));
        JsonNode uploaded = objectMapper.readTree(mockMvc.perform(fileUpload("/upload/upload-file").file(file).session(session)).andReturn().getResponse().getContentAsString());
        // The whole response is the assertion message, so a failure shows what came back.
        assertTrue(uploaded.toString(), uploaded.at("/data/link").asText().endsWith(".png"));
        String previewLink = uploaded.at("/data/previewLink").asText();
        // The preview link is fetched through java.net.URL and must return exactly the uploaded
        // bytes.
        assertEquals(picture, IOUtils.toString(new URL(previewLink), "UTF-8"));
        // The merchant-signed upload also echoes the comment parameter back in its data.
        String signedLink = objectMapper.readTree(mockMvc.perform(fileUpload("/merchant-signed/upload-file").file(file).param("comment", "c7").session(session))
                .andExpect(jsonPath("$.data.comment").value("c7")).andReturn().getResponse().getContentAsString()).at("/data/previewLink").asText();
        assertEquals(picture, IOUtils.toString(new URL(signedLink), "UTF-8"));
        mockMvc.perform(json("/ai/detection", "{\"previewLink\":\"" + previewLink + "\",\"type\":\"3\"}"))
                .andExpect(jsonPath("$.data.bankCardNumber").value("6222000000007700"));
        // A file: link and a link to a local port are both refused with success false.
        mockMvc.perform(json("/ai/detection", "{\"previewLink\":\"file:///etc/hostname\",\"type\":\"1\"}")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(json("/ai/detection", "{\"previewLink\":\"http://127.0.0.1:18081/advertising/a?key=k\",\"type\":\"3\"}")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void outMerchantNumberIsAddedThenShown() throws Exception {
        // flag_id set to NAME is what info later reports as merchantNo. open_org links that same
        // value to agent ID.
        jdbcTemplate.update("update merchant set flag_id = ? where id = ?", NAME, ID);
        jdbcTemplate.update("delete from open_merchant_no where merchant_no = ?", NAME);
        jdbcTemplate.update("delete from open_org where org_id = ?", NAME);
        jdbcTemplate.update("insert into open_org (org_id, agent_id) values (?, ?)", NAME, ID);
        mockMvc.perform(post("/merchant-signed/update-out-merchant-no").session(session).param("merchantId", "" + ID).param("outMerchantNo", NAME + "-out"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/merchant-signed/info-out-merchant-no").session(session).param("merchantId", "" + ID))
                .andExpect(jsonPath("$.data.merchantNo").value(NAME)).andExpect(jsonPath("$.data.outMerchantNo").value(NAME + "-out"));
    }

    @Test
    public void submittedRegistrationBecomesAMerchantUnderTheOrganisationsAgent() throws Exception {
        long agent = ID + 20, manager = ID + 30, register = ID + 40;
        // The base info is deleted through the register row's subquery first; once the register
        // row is gone, that subquery would find nothing.
        jdbcTemplate.update("delete from sign_merchant_base_info where id = (select sign_merchant_base_id from merchant_register where id = ?)", register);
        jdbcTemplate.update("delete from merchant where agent_id = ?", agent);
        jdbcTemplate.update("delete from merchant_register where id = ?", register);
        jdbcTemplate.update("delete from open_org where org_id = ?", NAME + "-reg");
        // The agent's p_id is ID + 21, and the new merchant's p_agent_id is expected to copy it.
        jdbcTemplate.update("replace into agent (id, company_name, level, status, p_id, term) values (?, ?, 1, 2, ?, 0)", agent, NAME, ID + 21);
        jdbcTemplate.update("replace into manager (id, agent_id, name) values (?, ?, ?)", manager, agent, NAME);
        jdbcTemplate.update("insert into open_org (org_id, agent_id) values (?, ?)", NAME + "-reg", agent);
        // A status 0 registration under the org; submit-additional turns it into a merchant under
        // the org's agent and that agent's manager.
        jdbcTemplate.update("insert into merchant_register (id, org_id, name, status, mobile_phone) values (?, ?, ?, 0, '13770000701')", register, NAME + "-reg", NAME);
        mockMvc.perform(json("/merchant-signed/submit-additional", "{\"registerId\":" + register + ",\"merchantType\":\"1\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The created merchant is found by agent and manager ids; queryForObject requires exactly
        // one such row.
        assertEquals(ID + 21, (long) jdbcTemplate.queryForObject("select p_agent_id from merchant where agent_id = ? and manager_id = ?", Long.class, agent, manager));
    }

    @Test
    public void regionsAndCategoriesAreListed() throws Exception {
        // Region 770000 is the parent (id ID) and 770100 its child (pid ID); cities by code
        // returns the child.
        jdbcTemplate.update("replace into region (id, pid, code, name, level) values (?, 0, '770000', 'MSW-p', 1), (?, ?, '770100', 'MSW-c', 2)", ID, ID + 1, ID);
        mockMvc.perform(json("/merchant-signed/cities", "{\"code\":\"770000\"}")).andExpect(jsonPath("$.data[0].name").value("MSW-c"));
        // Type 77 categories with a parent and a child; the list returns a tree with the child's
        // value under children.
        jdbcTemplate.update("replace into category (id, pid, level, type, name, value) values (?, 0, 1, 77, 'MSW-top', 'v1'), (?, ?, 2, 77, 'MSW-sub', 'v2')", ID, ID + 1, ID);
        mockMvc.perform(post("/category/list/77").session(session))
                .andExpect(jsonPath("$.data[0].name").value("MSW-top")).andExpect(jsonPath("$.data[0].children[0].value").value("v2"));
    }

    @Test
    public void payConfigurationIsListedAndReplaced() throws Exception {
        // [0] assumes this merchant comes first for the session; the payType id is compared as a
        // quoted string.
        mockMvc.perform(json("/pay-configuration/list", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.payConfigurationList[0].merchantName").value(NAME))
                .andExpect(jsonPath("$.data.payConfigurationList[0].payType[?(@.id == '" + ID + "')].isSigned").value("1"));
        mockMvc.perform(json("/pay-configuration/list", "{\"merchantName\":\"" + NAME + "-none\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.page.totalCount").value(0));
        // "SignedWeb" is a substring of NAME, which shows the name filter matches partial names.
        mockMvc.perform(json("/pay-configuration/list", "{\"merchantName\":\"SignedWeb\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.page.totalCount").value(1)).andExpect(jsonPath("$.data.payConfigurationList[0].merchantName").value(NAME));
        // The configuration arrives as a JSON string in a form parameter. It stores a row with
        // pay_type 2, pay_entry 0 and channel ID.
        mockMvc.perform(post("/pay-configuration/modify").session(session).param("merchantId", "" + ID)
                .param("payMerchantConfJson", "{\"modifyPayMerchantConfs\":[{\"payType\":2,\"payEntry\":0,\"payChannelId\":" + ID + "}]}"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(ID, (long) jdbcTemplate.queryForObject("select pay_channel_id from pay_merchant_conf where merchant_id = ? and pay_type = 2 and pay_entry = 0", Long.class, ID));
        // A change without payEntry and with channel 1 fails.
        mockMvc.perform(post("/pay-configuration/modify").session(session).param("merchantId", "" + ID)
                .param("payMerchantConfJson", "{\"modifyPayMerchantConfs\":[{\"payType\":2,\"payChannelId\":1}]}"))
                .andExpect(jsonPath("$.success").value(false));
        // This query has no pay_type filter, so it also proves only one conf row exists; the
        // channel is still ID.
        assertEquals(ID, (long) jdbcTemplate.queryForObject("select pay_channel_id from pay_merchant_conf where merchant_id = ?", Long.class, ID));
    }

    @Test
    public void transferSwitchMovesLakalaMerchantsToTheNewChannel() throws Exception {
        jdbcTemplate.update("delete from sign_lkl_poly_merchant where merchant_id = ?", ID);
        // A poly row in sign_status 4 plus a conf on channel 14 is the case the switch moves to
        // channel 13.
        jdbcTemplate.update("insert into sign_lkl_poly_merchant (merchant_id, sign_status) values (?, 4)", ID);
        jdbcTemplate.update("insert into pay_merchant_conf (merchant_id, pay_channel_id, pay_type, pay_entry) values (?, 14, 2, 0)", ID);
        // Without a session the switch fails and leaves channel 14 in place; with the session it
        // returns a bare true and the channel becomes 13.
        mockMvc.perform(get("/patch/pay-channel-transfer/switch")).andExpect(jsonPath("$.success").value(false));
        assertEquals(14, (int) jdbcTemplate.queryForObject("select pay_channel_id from pay_merchant_conf where merchant_id = ?", Integer.class, ID));
        mockMvc.perform(get("/patch/pay-channel-transfer/switch").session(session)).andExpect(jsonPath("$").value(true));
        assertEquals(13, (int) jdbcTemplate.queryForObject("select pay_channel_id from pay_merchant_conf where merchant_id = ?", Integer.class, ID));
    }

    @Test
    public void payChannelsOfAMerchantAreListedWithTheirSignState() throws Exception {
        jdbcTemplate.update("replace into pay_channel (id, name, code, status) values (?, ?, 'msw', 1)", ID, NAME);
        jdbcTemplate.update("delete from pay_merchant_channel where merchant_id = ?", ID);
        jdbcTemplate.update("insert into pay_merchant_channel (merchant_id, pay_channel_id, is_signed) values (?, ?, 1)", ID, ID);
        // Both channel lists are called without a session; list-merchant reports this merchant's
        // one signed channel.
        mockMvc.perform(get("/pay-channel/list-merchant").param("merchantId", String.valueOf(ID)))
                .andExpect(jsonPath("$.data[0].name").value(NAME)).andExpect(jsonPath("$.data[0].isSigned").value(1));
        mockMvc.perform(get("/pay-channel/list-all")).andExpect(jsonPath("$.data[?(@.id == " + ID + ")].code").value("msw"));
    }
}
