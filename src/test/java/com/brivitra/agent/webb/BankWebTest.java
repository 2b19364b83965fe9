package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Bank channel onboarding: MyBank (001 /mybank-sign), LBF (/lbf-signed), Xingye direct (/xy-bank-direct) and indirect (/xy-bank). */
public class BankWebTest extends WebTestSupport {

    private static final long ID = 7_701_300L;
    private static final String NAME = "BankWebTest";
    private static final String PAGE = "{\"page\":{\"pageNO\":1,\"everyPageCount\":10}}";
    private final MockHttpSession session = backOfficeSession(ID, ID, "141001", "142002", "161001", "162002", "162004", "172002", "172017");

    @Before
    public void rows() {
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", ID, NAME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, ?, 1)", ID, ID, NAME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, 0, ?, ?, 1)", ID, NAME, ID, ID, ID);
        jdbcTemplate.update("delete from sign_my_bank_merchant where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_my_bank_merchant (id, merchant_id, sign_status, merchant_num, my_bank_status) values (?, ?, 2, 'mb7', 0)", ID, ID);
        jdbcTemplate.update("delete from sign_audit_msg where merchant_id = ?", ID);
        jdbcTemplate.update("delete from message where accept_id = ?", ID);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void myBankSigningIsListedAndRejectedOnlyWithAMessage() throws Exception {
        mockMvc.perform(json("/mybank-sign/search-list-agent-its", PAGE)).andExpect(jsonPath("$.data.items[0].merchantNum").value("mb7"));
        mockMvc.perform(json("/mybank-sign/reject", "{\"merchantId\":" + ID + "}")).andExpect(jsonPath("$.success").value(false));
        assertEquals(2, (int) jdbcTemplate.queryForObject("select sign_status from sign_my_bank_merchant where id = ?", Integer.class, ID));
        mockMvc.perform(json("/mybank-sign/reject", "{\"merchantId\":" + ID + ",\"message\":\"no licence\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(5, (int) jdbcTemplate.queryForObject("select sign_status from sign_my_bank_merchant where id = ?", Integer.class, ID));
        assertEquals("no licence", jdbcTemplate.queryForObject("select message from sign_audit_msg where merchant_id = ? and pay_channel_id = 14", String.class, ID));
    }

    @Test
    public void lbfSigningIsListedWithItsMerchantAndRejected() throws Exception {
        jdbcTemplate.update("delete from sign_lbf_merchant where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_lbf_merchant (id, merchant_id, pay_channel_id, sign_status, mobile_phone) values (?, ?, 14, 2, '13800000000')", ID, ID);
        mockMvc.perform(json("/lbf-signed/search-agent-its", PAGE))
                .andExpect(jsonPath("$.data.items[0].id").value(ID)).andExpect(jsonPath("$.data.items[0].merchantName").value(NAME));
        mockMvc.perform(json("/lbf-signed/rejected", "{\"id\":" + ID + ",\"rejectReason\":\"no licence\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals("no licence", jdbcTemplate.queryForObject("select reject_reason from sign_lbf_merchant where id = ? and sign_status = 4", String.class, ID));
    }

    @Test
    public void lbfStepsAreStoredShownFilteredAndSubmittedToLbf() throws Exception {
        MockHttpSession lbf = backOfficeSession(ID, ID, "172002", "172007", "172012", "172016");
        jdbcTemplate.update("delete from sign_lbf_merchant where merchant_id = ?", ID);
        jdbcTemplate.update("delete from pay_merchant_channel where merchant_id = ? and pay_channel_id = 11", ID);
        jdbcTemplate.update("insert into sign_lbf_merchant (id, merchant_id, pay_channel_id, sign_status) values (?, ?, 11, 0)", ID, ID);
        jdbcTemplate.update("insert into pay_merchant_channel (merchant_id, pay_channel_id, is_signed) values (?, 11, 1)", ID);
        String[] steps = {"\"step\":1,\"lbfMerchantName\":\"lbf licence\",\"mobilePhone\":\"13800001111\",\"businessSiteNature\":2",
                "\"step\":2,\"accountName\":\"lbf account\",\"accountNumber\":\"6222000011112222\"", "\"step\":3,\"imgLintel\":\"lbf/lintel.jpg\"", "\"step\":4"};
        for (String step : steps) {
            mockMvc.perform(post("/lbf-signed/submit-information-agent-its").session(lbf).contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + ID + "," + step + "}"))
                    .andExpect(jsonPath("$.success").value(true));
        }
        mockMvc.perform(post("/lbf-signed/search-information-agent-its/" + ID).session(lbf)).andExpect(jsonPath("$.data.lbfMerchantName").value("lbf licence"))
                .andExpect(jsonPath("$.data.mobilePhone").value("13800001111")).andExpect(jsonPath("$.data.accountNumber").value("6222000011112222"))
                .andExpect(jsonPath("$.data.businessSiteNature").value(2)).andExpect(jsonPath("$.data.imgLintelPath").value("lbf/lintel.jpg"));
        mockMvc.perform(post("/lbf-signed/search-agent-its").session(lbf).contentType(MediaType.APPLICATION_JSON).content("{\"merchantName\":\"no such merchant\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.total").value(0));
        mockMvc.perform(post("/lbf-signed/search-agent-its").session(lbf).contentType(MediaType.APPLICATION_JSON).content("{\"merchantName\":\"" + NAME + "\",\"signStatus\":2,\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items[0].id").value(ID));
        mockMvc.perform(post("/lbf-signed/accepted/" + ID).session(lbf)).andExpect(jsonPath("$.success").value(true));
        assertEquals("lbf account", jdbcTemplate.queryForObject("select account_name from sign_lbf_merchant where id = ? and sign_status = 5", String.class, ID));
    }

    @Test
    public void xingyeDirectApplicationIsListedAndSubmittedToTheGateway() throws Exception {
        for (String table : new String[]{"sign_xing_ye_merchant_detail", "sign_xing_ye_merchant", "sign_xing_ye_account"}) {
            jdbcTemplate.update("delete from " + table + " where merchant_id = ?", ID);
        }
        jdbcTemplate.update("insert into sign_xing_ye_merchant_detail (id, merchant_id, pay_channel_id, status, encrypted) values (?, ?, 9, 0, 0)", ID, ID);
        jdbcTemplate.update("insert into sign_xing_ye_merchant (merchant_id, pay_channel_id) values (?, 9)", ID);
        jdbcTemplate.update("insert into sign_xing_ye_account (merchant_id, pay_channel_id, encrypted) values (?, 9, 0)", ID);
        mockMvc.perform(json("/xy-bank-direct/create-agent", "{\"step\":2,\"id\":" + ID + ",\"merchantDetailInfo\":{\"merchantShortName\":\"xy short\",\"tel\":\"13800000000\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/xy-bank-direct/search-agent", PAGE)).andExpect(jsonPath("$.data.applyBankLists[0].id").value(ID))
                .andExpect(jsonPath("$.data.applyBankLists[0].merchantName").value(NAME))
                .andExpect(jsonPath("$.data.applyBankLists[0].merchantShortName").value("xy short"));
        mockMvc.perform(post("/xy-bank-direct/submitted").session(session).param("detailId", String.valueOf(ID))).andExpect(jsonPath("$.success").value(true));
        assertEquals(5, (int) jdbcTemplate.queryForObject("select status from sign_xing_ye_merchant_detail where id = ?", Integer.class, ID));
        assertTrue(jdbcTemplate.queryForObject("select mch_id from sign_xing_ye_merchant where merchant_id = ?", String.class, ID).matches("755\\d{9}"));
    }

    @Test
    public void xingyeIndirectApplicationWithAPictureIsSubmittedThroughThePlatform() throws Exception {
        long detailId = ID + 7;
        for (String table : new String[]{"sign_xing_ye_merchant_detail", "sign_xing_ye_merchant", "sign_xing_ye_account"}) {
            jdbcTemplate.update("delete from " + table + " where merchant_id = ?", ID);
        }
        jdbcTemplate.update("insert into sign_xing_ye_merchant_detail (id, merchant_id, pay_channel_id, status, encrypted) values (?, ?, 7, 0, 0)", detailId, ID);
        jdbcTemplate.update("insert into sign_xing_ye_merchant (merchant_id, pay_channel_id) values (?, 7)", ID);
        jdbcTemplate.update("insert into sign_xing_ye_account (merchant_id, pay_channel_id, encrypted) values (?, 7, 0)", ID);
        mockMvc.perform(json("/xy-bank/create-agent", "{\"step\":2,\"id\":" + detailId + ",\"merchantDetailInfo\":{\"merchantShortName\":\"xy indirect\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        MockMultipartFile licence = new MockMultipartFile("file", "licence.jpg", "image/jpeg", (NAME + System.nanoTime()).getBytes());
        mockMvc.perform(fileUpload("/xy-bank/upload-file").file(licence).param("id", String.valueOf(detailId)).session(session))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data.pic").isNotEmpty());
        mockMvc.perform(post("/xy-bank/submitted").session(session).param("detailId", String.valueOf(detailId))).andExpect(jsonPath("$.success").value(true));
        assertEquals(5, (int) jdbcTemplate.queryForObject("select status from sign_xing_ye_merchant_detail where id = ?", Integer.class, detailId));
        assertTrue(jdbcTemplate.queryForObject("select mch_id from sign_xing_ye_merchant where merchant_id = ? and pay_channel_id = 7", String.class, ID).matches("755\\d{9}"));
    }
}
