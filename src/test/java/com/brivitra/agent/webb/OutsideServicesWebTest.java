/*
 * Drives back-office endpoints whose work reaches services outside the application. Each test then
 * checks the result in the JSON response and in the database, Redis or object store the call
 * should have changed. Every test uses one session built from ID, and seeds its rows with replace
 * or delete statements first, so a rerun starts from the same state. Some tests also call the
 * outside side directly, through the AliyunInterface bean or an HTTP post to port 18081, to plant
 * data that the endpoint under test then reads back. Keys come from System.nanoTime wherever a
 * fixed key could collide between runs.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.brivitra.agent.qrcode.mvc.service.AudioService;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeBindingCondition;
import com.brivitra.commons.HttpUtils;
import java.io.ByteArrayInputStream;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Jobs that call outside services, answered by the stand-in server: OSS, OCR, invoice service, ad site, cloud printer, applet proxy. */
public class OutsideServicesWebTest extends WebTestSupport {

    /**
     * Shared id for every merchant, agent, manager, product, audit, QR-code and token row this
     * class seeds; the 7_700_9xx range keeps it apart from the ids the other web test classes use.
     */
    private static final long ID = 7_700_900L;
    private static final String NAME = "OutsideServicesWebTest";
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets a fresh session from
     * WebTestSupport, built from this id twice and the one code string.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "240015");

    @Autowired
    @Qualifier("newAliyunInterfaceImpl")
    private AliyunInterface aliyunInterface;
    @Autowired
    private AudioService audioService;

    /**
     * Posts a JSON body with the shared session; used by each endpoint here that reads a request
     * body.
     */
    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * Seeds merchant ID with flag id "M" + ID and a product audit at status 2, which the invoice
     * test reads back before approving; replace lets repeat runs overwrite the keys instead of
     * failing on them.
     */
    private void merchantWithAudit() {
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, flag_id, mobile_phone, status) values (?, ?, ?, ?, ?, ?, '13770000900', 1)", ID, NAME, ID, ID, ID, "M" + ID);
        jdbcTemplate.update("replace into product_audit (id, merchant_id, product_id, status, enable, create_time) values (?, ?, ?, 2, 0, now())", ID, ID, ID);
    }

    @Test
    public void statementIsUploadedToOssAndKeptUnderItsLink() throws Exception {
        // Clears the 203108 period so the single-row queryForObject below finds exactly one link;
        // year 2031 and month 8 are expected to be stored as 2031 * 100 + 8 = 203108.
        jdbcTemplate.update("delete from prorata_settlement_upload where `year_month` = 203108");
        byte[] csv = ("#" + NAME + "\nid,amount\n").getBytes("UTF-8");
        mockMvc.perform(fileUpload("/prorata-amount/statements-upload").file(new MockMultipartFile("file", NAME + ".csv", "text/csv", csv))
                .session(session).param("year", "2031").param("month", "8").param("fileType", "1")).andExpect(jsonPath("$.success").value(true));
        String link = jdbcTemplate.queryForObject("select link from prorata_settlement_upload where `year_month` = 203108", String.class);
        // The stored link must end with the uploaded file name, so the object key keeps that name;
        // the link doubles as the assertion message.
        assertTrue(link, link.endsWith("/" + NAME + ".csv"));
        // Downloads through the same object-store bean and compares the text with the posted
        // bytes, showing the whole file was stored.
        assertEquals(new String(csv, "UTF-8"), IOUtils.toString(aliyunInterface.downloadFile(link), "UTF-8"));
    }

    @Test
    public void aiDetectionReadsTheBankCardOfTheUploadedPicture() throws Exception {
        // A nanoTime-based key gives each run its own object, so an earlier upload cannot satisfy
        // the check.
        String key = "ai/" + System.nanoTime() + ".png";
        // Uploads JSON text under a .png key; given that object's download URL and type 3, the
        // detection endpoint must return the bank_number value as bankCardNumber.
        aliyunInterface.uploadFile(new ByteArrayInputStream("{\"bank_number\":\"6222000000007709\"}".getBytes("UTF-8")), key);
        mockMvc.perform(json("/ai/detection", "{\"previewLink\":\"" + aliyunInterface.getDownloadURL(key) + "\",\"type\":\"3\"}"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data.bankCardNumber").value("6222000000007709"));
    }

    @Test
    public void invoiceInfoShowsWhatTheMerchantAppliedAndApprovalPasses() throws Exception {
        merchantWithAudit();
        // Registers an invoice application directly with the invoice service on port 18081, keyed
        // by the merchant's flag id, before /invoice/info is asked to show it.
        HttpUtils.post("http://127.0.0.1:18081/api/invoice-apply/apply",
                "{\"merchantNum\":\"M" + ID + "\",\"sellerTaxName\":\"" + NAME + "\",\"sellerTaxNo\":\"91770000900\",\"taxDiskNo\":\"TD7709\"}");
        mockMvc.perform(post("/invoice/info").session(session).param("productAuditId", "" + ID))
                .andExpect(jsonPath("$.data.sellerTaxName").value(NAME)).andExpect(jsonPath("$.data.taxDiskNo").value("TD7709")).andExpect(jsonPath("$.data.status").value(2));
        // Approval with status 1 must move the audit row from 2 to 3.
        mockMvc.perform(json("/invoice/submit-audit", "{\"productAuditId\":" + ID + ",\"status\":1}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(3), jdbcTemplate.queryForObject("select status from product_audit where id = ?", Integer.class, ID));
    }

    @Test
    public void adLoginKeepsTheUserForTheAdSite() throws Exception {
        String body = mockMvc.perform(post("/advertising/save-login").session(session))
                .andExpect(jsonPath("$.data.advertisingURL").value("http://127.0.0.1:18081/advertising")).andReturn().getResponse().getContentAsString();
        // The response carries a Redis hash key, and the hash's session.user field holds the
        // serialized user for the ad site.
        String key = objectMapper.readTree(body).at("/data/key").asText();
        String user = (String) stringRedisTemplate.opsForHash().get(key, "session.user");
        // Deleted before the assertion, so the hash is removed even when the check fails.
        stringRedisTemplate.delete(key);
        assertTrue(user, user.contains("\"managerId\":" + ID));
    }

    @Test
    public void cloudPrinterIsRegisteredWhenBoundToAQrcode() {
        // Builds a unique device number. nanoTime 5_123_456_789_012_345 gives 456_789_012_345
        // after the remainder, then 1_456_789_012_345 after adding 10^12, then 145_678_901_234
        // after dividing by 10, so the printer is "77009145678901234". Adding 10^12 keeps the sum
        // positive even when nanoTime is negative.
        String printer = "77009" + (System.nanoTime() % 1_000_000_000_000L + 1_000_000_000_000L) / 10;
        jdbcTemplate.update("replace into qrcode (id, merchant_id, name) values (?, ?, ?)", ID, ID, NAME);
        // Removes earlier bindings so the join below returns one row and queryForObject does not
        // fail on several.
        jdbcTemplate.update("delete from audio_qrcode_ref where qrcode_id = ?", ID);
        AudioQrcodeBindingCondition binding = new AudioQrcodeBindingCondition();
        binding.setQrcodeId("" + ID);
        binding.setMerchantId(ID);
        binding.setDeviceNum(printer);
        // Calls the service directly rather than over HTTP; the binding must create an audio row
        // for the device and link it to the QR code.
        audioService.qrcodeBinding(binding);
        assertEquals(printer, jdbcTemplate.queryForObject("select a.device_num from audio_qrcode_ref r join audio a on a.id = r.audio_id where r.qrcode_id = ?", String.class, ID));
    }

    @Test
    public void appletIsSubmittedAuditedAndReleasedThroughTheProxy() throws Exception {
        merchantWithAudit();
        jdbcTemplate.update("delete from wx_applet_deploy where merchant_id = ?", ID);
        // The deploy starts at status 3, and submit-audit must move it to 4.
        jdbcTemplate.update("insert into wx_applet_deploy (merchant_id, product_id, status, create_time) values (?, ?, 3, now())", ID, ID);
        // A nanoTime-based authorizer appid keeps this token row unique across runs.
        jdbcTemplate.update("replace into wx_applet_token (id, merchant_id, product_id, authorizer_appid, authorizer_refresh_token, status, pay_switch, create_time) values (?, ?, ?, ?, 'rt7709', 1, 0, now())", ID, ID, ID, "wxa" + System.nanoTime());
        mockMvc.perform(post("/wx-applet/submit-audit/" + ID).session(session)).andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(4), jdbcTemplate.queryForObject("select status from wx_applet_deploy where merchant_id = ?", Integer.class, ID));
        // Called without the session; the audit query is expected to answer 0.
        mockMvc.perform(post("/wx-applet/query-audit-result/" + ID)).andExpect(jsonPath("$.data").value(0));
        // Captures whatever status the audit query left, so the next step can show that a failed
        // release changes nothing.
        Integer audited = jdbcTemplate.queryForObject("select status from wx_applet_deploy where merchant_id = ?", Integer.class, ID);
        // A release without the session must fail and leave the deploy status as it was.
        mockMvc.perform(post("/wx-applet/release/" + ID).param("paySwitch", "1")).andExpect(jsonPath("$.success").value(false));
        assertEquals(audited, jdbcTemplate.queryForObject("select status from wx_applet_deploy where merchant_id = ?", Integer.class, ID));
        // With the session the release succeeds, setting the deploy to status 1 and storing
        // paySwitch 1 on the token row.
        mockMvc.perform(post("/wx-applet/release/" + ID).session(session).param("paySwitch", "1")).andExpect(jsonPath("$.data").value(0));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select status from wx_applet_deploy where merchant_id = ?", Integer.class, ID));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select pay_switch from wx_applet_token where id = ?", Integer.class, ID));
    }
}
