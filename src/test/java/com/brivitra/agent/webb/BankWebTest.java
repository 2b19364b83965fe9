/*
 * Drives the bank-channel signing endpoints (MyBank, LBF, and Xingye direct and indirect) through
 * MockMvc, asserting JSON replies and the table rows they change. rows() seeds one agent, manager
 * and merchant keyed by ID plus a MyBank signing row at status 2, and the @After method deletes
 * that signing row again. Each LBF or Xingye test builds its own rows: the Xingye tests clear
 * three tables and insert detail, merchant and account rows, either inline or through xingyeRows.
 * Sessions keyed to ID + 1, or keyed to ID with the wrong codes, check that refused calls leave
 * the rows as they were. One test calls the audit-message repository directly to check a save and
 * read by id.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.SignAuditMSgRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Bank channel onboarding: MyBank (001 /mybank-sign), LBF (/lbf-signed), Xingye direct (/xy-bank-direct) and indirect (/xy-bank). */
public class BankWebTest extends WebTestSupport {

    /**
     * Shared key for the seeded agent, manager, merchant and MyBank signing rows; the Xingye
     * indirect tests use ID + 7 as their detail id.
     */
    private static final long ID = 7_701_300L;
    private static final String NAME = "BankWebTest";
    /**
     * Page fragment sent alone, or joined after other fields via PAGE.substring(1), which drops
     * the opening brace: "{\"merchantName\":\"BankWebTest\"," + "\"page\":{...}}" becomes one
     * valid object.
     */
    private static final String PAGE = "{\"page\":{\"pageNO\":1,\"everyPageCount\":10}}";
    /**
     * Used only by the repository round-trip test, which saves and reads an audit message without
     * going through MockMvc.
     */
    @Autowired private SignAuditMSgRepository signAuditMSgRepository;
    /**
     * Default owner session carrying the codes for every MyBank, LBF and Xingye route the tests
     * call with it.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "141001", "141006", "141008", "142002", "142003", "142004", "161001", "162002", "162003", "162004", "172002", "172017");

    @Before
    public void rows() {
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", ID, NAME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, ?, 1)", ID, ID, NAME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, 0, ?, ?, 1)", ID, NAME, ID, ID, ID);
        jdbcTemplate.update("delete from sign_my_bank_merchant where merchant_id = ?", ID);
        // The MyBank signing row starts at sign_status 2 with merchant number mb7, the value the
        // agent list must show.
        jdbcTemplate.update("insert into sign_my_bank_merchant (id, merchant_id, sign_status, merchant_num, my_bank_status) values (?, ?, 2, 'mb7', 0)", ID, ID);
        jdbcTemplate.update("delete from sign_audit_msg where merchant_id = ?", ID);
        // Old audit messages and messages are removed so lookups by merchant find only rows
        // written in this test.
        jdbcTemplate.update("delete from message where accept_id = ?", ID);
    }

    /**
     * Removes the MyBank signing row after every test, including one that a test left at status 6.
     */
    @After
    public void noStatusSixLeftForOtherLists() {
        jdbcTemplate.update("delete from sign_my_bank_merchant where merchant_id = ?", ID);
    }

    /**
     * JSON POST with the default owner session.
     */
    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void myBankSigningIsListedAndRejectedOnlyWithAMessage() throws Exception {
        // The seeded row is the first item of the agent's own list.
        mockMvc.perform(json("/mybank-sign/search-list-agent-its", PAGE)).andExpect(jsonPath("$.data.items[0].merchantNum").value("mb7"));
        // A rejection without a message fails and sign_status stays at 2; with a message it
        // becomes 5, and the text is stored as an audit message on channel 14.
        mockMvc.perform(json("/mybank-sign/reject", "{\"merchantId\":" + ID + "}")).andExpect(jsonPath("$.success").value(false));
        assertEquals(2, (int) jdbcTemplate.queryForObject("select sign_status from sign_my_bank_merchant where id = ?", Integer.class, ID));
        mockMvc.perform(json("/mybank-sign/reject", "{\"merchantId\":" + ID + ",\"message\":\"no licence\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(5, (int) jdbcTemplate.queryForObject("select sign_status from sign_my_bank_merchant where id = ?", Integer.class, ID));
        assertEquals("no licence", jdbcTemplate.queryForObject("select message from sign_audit_msg where merchant_id = ? and pay_channel_id = 14", String.class, ID));
    }

    @Test
    public void savedAuditMessageIsReadBackById() {
        // The arguments are merchant id, channel, message and creator, as the concatenated check
        // below shows.
        SignAuditMSg saved = new SignAuditMSg(new MerchantId(ID), 14, "no licence", ID);
        signAuditMSgRepository.save(saved);
        SignAuditMSg read = signAuditMSgRepository.fromId(saved.getId());
        assertEquals(saved.getId().getId(), read.getId().getId());
        assertEquals(ID, read.getMerchantId().getId());
        // Joins three fields into one comparison; for this row the expected string is "no licence
        // 14 7701300".
        assertEquals("no licence 14 " + ID, read.getMessage() + " " + read.getPayChannelId() + " " + read.getCreator());
        assertNotNull(read.getCreateTime());
    }

    @Test
    public void myBankSigningAwaitingWechatIsListedAsAuditingAndTheListIsFiltered() throws Exception {
        // Status 6 is read as awaiting a third party: the all-list shows one status text and the
        // agent list a different one, and the [6] filter still finds the row.
        jdbcTemplate.update("update sign_my_bank_merchant set sign_status = 6 where id = ?", ID);
        String byName = "{\"merchantName\":\"" + NAME + "\"," + PAGE.substring(1);
        mockMvc.perform(json("/mybank-sign/search-list-all", byName)).andExpect(jsonPath("$.data.items[0].id").value(ID))
                .andExpect(jsonPath("$.data.items[0].signStatusText").value("第三方审核中"));
        mockMvc.perform(json("/mybank-sign/search-list-agent-its", byName)).andExpect(jsonPath("$.data.items[0].signStatusText").value("审核中"));
        mockMvc.perform(json("/mybank-sign/search-list-agent-its", "{\"merchantName\":\"no such merchant\"," + PAGE.substring(1))).andExpect(jsonPath("$.data.items").isEmpty());
        // A status filter of [4,5] leaves out the status-6 row, and an unknown name gives an empty
        // list.
        mockMvc.perform(json("/mybank-sign/search-list-agent-its", "{\"signStatus\":[4,5]," + PAGE.substring(1))).andExpect(jsonPath("$.data.items").isEmpty());
        mockMvc.perform(json("/mybank-sign/search-list-agent-its", "{\"signStatus\":[6]," + PAGE.substring(1))).andExpect(jsonPath("$.data.items[0].id").value(ID));
    }

    @Test
    public void myBankRefreshOfAnUnsubmittedSigningIsNoSuccessNotice() throws Exception {
        // With no merchant number, the refresh succeeds with an empty errMsg rather than reporting
        // an error.
        jdbcTemplate.update("update sign_my_bank_merchant set merchant_num = null where id = ?", ID);
        mockMvc.perform(post("/mybank-sign/refresh-merchant/" + ID).session(session)).andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.errMsg").value(""));
    }

    @Test
    public void myBankStepsAreShownInTheDetail() throws Exception {
        // Fragment without its opening brace; it is added after the step and merchantId fields,
        // and its last brace closes the whole body. secondStep is sent empty.
        String steps = "\"secondStep\":{},\"firstStep\":{\"merchantType\":\"01\",\"merchantName\":\"mb seven\",\"contactWechatNumber\":\"wx7701300\"},"
                + "\"thirdStep\":{\"storeViewPhoto\":\"mb/view7.jpg\",\"storeCashierPhoto\":\"mb/cashier7.jpg\",\"merchantAgreementPhoto\":\"mb/lease7.jpg\",\"personalPhoto\":\"mb/person7.jpg\"}}";
        // The same body is submitted as step 10 and then step 30, and the detail must show the
        // first-step and third-step fields.
        mockMvc.perform(json("/mybank-sign/submit-information-agent-its", "{\"step\":10,\"merchantId\":" + ID + "," + steps)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/mybank-sign/submit-information-agent-its", "{\"step\":30,\"merchantId\":" + ID + "," + steps)).andExpect(jsonPath("$.success").value(true));
        String detail = mockMvc.perform(post("/mybank-sign/get-detail-agent-its/" + ID).session(session))
                .andExpect(jsonPath("$.data.firstStepInfo.merchantName").value("mb seven"))
                .andExpect(jsonPath("$.data.firstStepInfo.contactWechatNumber").value("wx7701300")).andReturn().getResponse().getContentAsString();
        // Each photo path is read with a JSON pointer, and only its "7.jpg" ending is compared, so
        // any prefix the detail adds is accepted; the whole reply is the failure message.
        for (String photo : new String[]{"storeViewPhoto", "storeCashierPhoto", "merchantAgreementPhoto", "personalPhoto"}) {
            assertTrue(detail, objectMapper.readTree(detail).at("/data/thirdStepInfo/" + photo).asText().endsWith("7.jpg"));
        }
    }

    @Test
    public void myBankDetailIsShownOnlyToTheMerchantsAgentOrManager() throws Exception {
        // All five detail routes refuse a session for ID + 1 with err_code 006201.
        for (String detail : new String[]{"subAuditor", "agent-its", "agent-self", "sub-agent-its", "sub-agent-self"}) {
            mockMvc.perform(post("/mybank-sign/get-detail-" + detail + "/" + ID).session(backOfficeSession(ID + 1, ID + 1))).andExpect(jsonPath("$.err_code").value("006201"));
        }
        // A session matching the merchant in its first id but not its second is also refused, so
        // both ids must match.
        mockMvc.perform(post("/mybank-sign/get-detail-agent-self/" + ID).session(backOfficeSession(ID, ID + 1))).andExpect(jsonPath("$.err_code").value("006201"));
        mockMvc.perform(post("/mybank-sign/get-detail-agent-self/" + ID).session(session)).andExpect(jsonPath("$.data.id").value(ID));
    }

    @Test
    public void lbfSigningIsListedWithItsMerchantAndRejected() throws Exception {
        // The LBF row is created here on channel 14 at status 2; the rejection moves it to 4 and
        // stores the reason in reject_reason.
        jdbcTemplate.update("delete from sign_lbf_merchant where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_lbf_merchant (id, merchant_id, pay_channel_id, sign_status, mobile_phone) values (?, ?, 14, 2, '13800000000')", ID, ID);
        mockMvc.perform(json("/lbf-signed/search-agent-its", PAGE))
                .andExpect(jsonPath("$.data.items[0].id").value(ID)).andExpect(jsonPath("$.data.items[0].merchantName").value(NAME));
        mockMvc.perform(json("/lbf-signed/rejected", "{\"id\":" + ID + ",\"rejectReason\":\"no licence\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals("no licence", jdbcTemplate.queryForObject("select reject_reason from sign_lbf_merchant where id = ? and sign_status = 4", String.class, ID));
    }

    @Test
    public void lbfDetailIsShownOnlyToTheMerchantsAgentOrManager() throws Exception {
        jdbcTemplate.update("delete from sign_lbf_merchant where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_lbf_merchant (id, merchant_id, pay_channel_id, sign_status) values (?, ?, 14, 2)", ID, ID);
        // Another agent and manager holding both detail codes are refused on both routes; the
        // owner with only the self code gets the row.
        MockHttpSession other = backOfficeSession(ID + 1, ID + 1, "172007", "172009");
        mockMvc.perform(post("/lbf-signed/search-information-agent-its/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/lbf-signed/search-information-agent-self/" + ID).session(other)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/lbf-signed/search-information-agent-self/" + ID).session(backOfficeSession(ID, ID, "172009"))).andExpect(jsonPath("$.data.id").value(ID));
    }

    @Test
    public void lbfStepsAreStoredShownFilteredAndSubmittedToLbf() throws Exception {
        // LBF session with its own code set, used for every call in this flow.
        MockHttpSession lbf = backOfficeSession(ID, ID, "172002", "172007", "172012", "172016");
        jdbcTemplate.update("delete from sign_lbf_merchant where merchant_id = ?", ID);
        // The row starts at sign_status 0, and channel 11 is marked signed for the merchant in
        // pay_merchant_channel.
        jdbcTemplate.update("delete from pay_merchant_channel where merchant_id = ? and pay_channel_id = 11", ID);
        jdbcTemplate.update("insert into sign_lbf_merchant (id, merchant_id, pay_channel_id, sign_status) values (?, ?, 11, 0)", ID, ID);
        jdbcTemplate.update("insert into pay_merchant_channel (merchant_id, pay_channel_id, is_signed) values (?, 11, 1)", ID);
        // Four steps, each merged with the id into one body; step 4 carries no fields of its own.
        String[] steps = {"\"step\":1,\"lbfMerchantName\":\"lbf licence\",\"mobilePhone\":\"13800001111\",\"businessSiteNature\":2",
                "\"step\":2,\"accountName\":\"lbf account\",\"accountNumber\":\"6222000011112222\"", "\"step\":3,\"imgLintel\":\"lbf/lintel.jpg\"", "\"step\":4"};
        for (String step : steps) {
            mockMvc.perform(post("/lbf-signed/submit-information-agent-its").session(lbf).contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + ID + "," + step + "}"))
                    .andExpect(jsonPath("$.success").value(true));
        }
        // Fields from steps 1 to 3 all read back, with the step-3 image returned as imgLintelPath.
        mockMvc.perform(post("/lbf-signed/search-information-agent-its/" + ID).session(lbf)).andExpect(jsonPath("$.data.lbfMerchantName").value("lbf licence"))
                .andExpect(jsonPath("$.data.mobilePhone").value("13800001111")).andExpect(jsonPath("$.data.accountNumber").value("6222000011112222"))
                .andExpect(jsonPath("$.data.businessSiteNature").value(2)).andExpect(jsonPath("$.data.imgLintelPath").value("lbf/lintel.jpg"));
        // LBF takes signStatus as a single number, not an array as MyBank does; a row inserted at
        // 0 and found with status 2 shows the four steps moved it to 2.
        mockMvc.perform(post("/lbf-signed/search-agent-its").session(lbf).contentType(MediaType.APPLICATION_JSON).content("{\"merchantName\":\"no such merchant\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.total").value(0));
        mockMvc.perform(post("/lbf-signed/search-agent-its").session(lbf).contentType(MediaType.APPLICATION_JSON).content("{\"merchantName\":\"" + NAME + "\",\"signStatus\":2,\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items[0].id").value(ID));
        // Accepting sets sign_status 5 and keeps the account name from step 2.
        mockMvc.perform(post("/lbf-signed/accepted/" + ID).session(lbf)).andExpect(jsonPath("$.success").value(true));
        assertEquals("lbf account", jdbcTemplate.queryForObject("select account_name from sign_lbf_merchant where id = ? and sign_status = 5", String.class, ID));
    }

    @Test
    public void xingyeDirectApplicationIsListedAndSubmittedToTheGateway() throws Exception {
        // Detail, merchant and account rows are cleared so each holds one direct row on channel 9
        // for the merchant; here the detail id is ID itself.
        for (String table : new String[]{"sign_xing_ye_merchant_detail", "sign_xing_ye_merchant", "sign_xing_ye_account"}) {
            jdbcTemplate.update("delete from " + table + " where merchant_id = ?", ID);
        }
        jdbcTemplate.update("insert into sign_xing_ye_merchant_detail (id, merchant_id, pay_channel_id, status, encrypted) values (?, ?, 9, 0, 0)", ID, ID);
        jdbcTemplate.update("insert into sign_xing_ye_merchant (merchant_id, pay_channel_id) values (?, 9)", ID);
        jdbcTemplate.update("insert into sign_xing_ye_account (merchant_id, pay_channel_id, encrypted) values (?, 9, 0)", ID);
        // Step 2 fills the short name that the agent search must return with the merchant name.
        mockMvc.perform(json("/xy-bank-direct/create-agent", "{\"step\":2,\"id\":" + ID + ",\"merchantDetailInfo\":{\"merchantShortName\":\"xy short\",\"tel\":\"13800000000\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/xy-bank-direct/search-agent", PAGE)).andExpect(jsonPath("$.data.applyBankLists[0].id").value(ID))
                .andExpect(jsonPath("$.data.applyBankLists[0].merchantName").value(NAME))
                .andExpect(jsonPath("$.data.applyBankLists[0].merchantShortName").value("xy short"));
        // Submission takes detailId as a form param and sets the detail status to 5.
        mockMvc.perform(post("/xy-bank-direct/submitted").session(session).param("detailId", String.valueOf(ID))).andExpect(jsonPath("$.success").value(true));
        assertEquals(5, (int) jdbcTemplate.queryForObject("select status from sign_xing_ye_merchant_detail where id = ?", Integer.class, ID));
        // The merchant row gets an mch_id of "755" followed by nine digits, twelve characters in
        // all.
        assertTrue(jdbcTemplate.queryForObject("select mch_id from sign_xing_ye_merchant where merchant_id = ?", String.class, ID).matches("755\\d{9}"));
    }

    @Test
    public void xingyeIndirectApplicationWithAPictureIsSubmittedThroughThePlatform() throws Exception {
        // The detail id differs from the merchant id, so the calls below show the routes look rows
        // up by detail id.
        long detailId = ID + 7;
        for (String table : new String[]{"sign_xing_ye_merchant_detail", "sign_xing_ye_merchant", "sign_xing_ye_account"}) {
            jdbcTemplate.update("delete from " + table + " where merchant_id = ?", ID);
        }
        jdbcTemplate.update("insert into sign_xing_ye_merchant_detail (id, merchant_id, pay_channel_id, status, encrypted) values (?, ?, 7, 0, 0)", detailId, ID);
        jdbcTemplate.update("insert into sign_xing_ye_merchant (merchant_id, pay_channel_id) values (?, 7)", ID);
        jdbcTemplate.update("insert into sign_xing_ye_account (merchant_id, pay_channel_id, encrypted) values (?, 7, 0)", ID);
        mockMvc.perform(json("/xy-bank/create-agent", "{\"step\":2,\"id\":" + detailId + ",\"merchantDetailInfo\":{\"merchantShortName\":\"xy indirect\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        // The nanoTime suffix makes the uploaded bytes differ on every run.
        MockMultipartFile licence = new MockMultipartFile("file", "licence.jpg", "image/jpeg", (NAME + System.nanoTime()).getBytes());
        // Multipart upload under the part name "file", tied to the detail by the id param; the
        // reply must carry a non-empty pic.
        mockMvc.perform(fileUpload("/xy-bank/upload-file").file(licence).param("id", String.valueOf(detailId)).session(session))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data.pic").isNotEmpty());
        mockMvc.perform(post("/xy-bank/submitted").session(session).param("detailId", String.valueOf(detailId))).andExpect(jsonPath("$.success").value(true));
        assertEquals(5, (int) jdbcTemplate.queryForObject("select status from sign_xing_ye_merchant_detail where id = ?", Integer.class, detailId));
        // The channel filter makes sure the mch_id was written to the channel-7 merchant row.
        assertTrue(jdbcTemplate.queryForObject("select mch_id from sign_xing_ye_merchant where merchant_id = ? and pay_channel_id = 7", String.class, ID).matches("755\\d{9}"));
    }

    /**
     * Resets the three Xingye tables for the merchant and seeds one detail at status 0, with
     * mch_id "7557701300" plus the channel; for channel 7 that gives "75577013007".
     */
    private void xingyeRows(long detailId, int channel) {
        for (String table : new String[]{"sign_xing_ye_merchant_detail", "sign_xing_ye_merchant", "sign_xing_ye_account"}) {
            jdbcTemplate.update("delete from " + table + " where merchant_id = ?", ID);
        }
        jdbcTemplate.update("insert into sign_xing_ye_merchant_detail (id, merchant_id, pay_channel_id, status, encrypted) values (?, ?, ?, 0, 0)", detailId, ID, channel);
        jdbcTemplate.update("insert into sign_xing_ye_merchant (merchant_id, pay_channel_id, mch_id, is_have_wx_public) values (?, ?, ?, 0)", ID, channel, "7557701300" + channel);
        jdbcTemplate.update("insert into sign_xing_ye_account (merchant_id, pay_channel_id, encrypted) values (?, ?, 0)", ID, channel);
    }

    @Test
    public void xingyeApplicationShowsWhatWasEnteredIsFilteredAndCalledBack() throws Exception {
        long detailId = ID + 7;
        xingyeRows(detailId, 7);
        // Steps are sent in the order 1, 3, 2 and their replies are not checked; the info call
        // must show the fields of all three merged.
        mockMvc.perform(json("/xy-bank/create-agent", "{\"step\":1,\"id\":" + detailId + ",\"merchantBasicInfo\":{\"name\":\"xy basic\",\"remark\":\"r7\"}}"));
        mockMvc.perform(json("/xy-bank/create-agent", "{\"step\":3,\"id\":" + detailId + ",\"merchantAccountInfo\":{\"accountName\":\"xy account\",\"bankName\":\"xy bank\",\"address\":\"xy road\",\"accountCode\":\"6222000077770001\"}}"));
        mockMvc.perform(json("/xy-bank/create-agent", "{\"step\":2,\"id\":" + detailId + ",\"merchantDetailInfo\":{\"merchantShortName\":\"xy short\",\"email\":\"xy@example.com\",\"address\":\"xy street\",\"tel\":\"13800007777\"}}"));
        // The step-3 address comes back as accountAddress and the step-2 address as address, so
        // the two do not overwrite each other.
        mockMvc.perform(post("/xy-bank/info-agent").session(session).param("detailId", String.valueOf(detailId)))
                .andExpect(jsonPath("$.data.name").value("xy basic")).andExpect(jsonPath("$.data.remark").value("r7"))
                .andExpect(jsonPath("$.data.accountName").value("xy account")).andExpect(jsonPath("$.data.bankName").value("xy bank"))
                .andExpect(jsonPath("$.data.accountAddress").value("xy road")).andExpect(jsonPath("$.data.address").value("xy street"))
                .andExpect(jsonPath("$.data.merchantShortName").value("xy short")).andExpect(jsonPath("$.data.email").value("xy@example.com"))
                .andExpect(jsonPath("$.data.mchId").value("75577013007")).andExpect(jsonPath("$.data.merchantName").value(NAME))
                .andExpect(jsonPath("$.data.tel").value("13800007777")).andExpect(jsonPath("$.data.accountCode").value("6222000077770001"));
        // Name plus status 0 finds the detail; an unknown name gives an empty list.
        mockMvc.perform(json("/xy-bank/search-agent", "{\"merchantName\":\"" + NAME + "\",\"status\":0," + PAGE.substring(1)))
                .andExpect(jsonPath("$.data.applyBankLists[0].id").value(detailId));
        mockMvc.perform(json("/xy-bank/search-agent", "{\"merchantName\":\"no such merchant\"," + PAGE.substring(1))).andExpect(jsonPath("$.data.applyBankLists").isEmpty());
        // The filter expression only requires that this detail is missing from the status-3 list,
        // so other rows may be listed.
        mockMvc.perform(json("/xy-bank/search-agent", "{\"status\":3," + PAGE.substring(1))).andExpect(jsonPath("$.data.applyBankLists[?(@.id == " + detailId + ")]").isEmpty());
        // The callback identifies the application by mch_id, sent under the key merchantId, and
        // "T" sets the detail status to 3.
        mockMvc.perform(json("/xy-bank/merchant-back", "{\"merchantId\":\"75577013007\",\"isSuccess\":\"T\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(3, (int) jdbcTemplate.queryForObject("select status from sign_xing_ye_merchant_detail where id = ?", Integer.class, detailId));
    }

    @Test
    public void xingyeApplicationIsDeletedOnlyWithTheCreatePermission() throws Exception {
        // Session with list codes only, used to show that deleting needs the route's own code.
        MockHttpSession lister = backOfficeSession(ID, ID, "141004", "161004");
        // Each entry holds the path prefix, detail id, channel, and the code that allows deletion
        // on that path.
        for (Object[] flow : new Object[][]{{"/xy-bank-direct", ID, 9, "162002"}, {"/xy-bank", ID + 7, 7, "143002"}}) {
            long detailId = (Long) flow[1];
            xingyeRows(detailId, (Integer) flow[2]);
            jdbcTemplate.update("delete from pay_merchant_channel where merchant_id = ? and pay_channel_id = ?", ID, flow[2]);
            jdbcTemplate.update("insert into pay_merchant_channel (merchant_id, pay_channel_id, is_signed) values (?, ?, 0)", ID, flow[2]);
            // The list-only session gets err_code 000002 and the detail row stays.
            mockMvc.perform(post(flow[0] + "/delete").session(lister).param("detailId", "" + detailId)).andExpect(jsonPath("$.err_code").value("000002"));
            assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from sign_xing_ye_merchant_detail where id = ?", Integer.class, detailId));
            // A session with the entry's code deletes the detail, leaving zero rows for that id.
            mockMvc.perform(post(flow[0] + "/delete").session(backOfficeSession(ID, ID, (String) flow[3])).param("detailId", "" + detailId)).andExpect(jsonPath("$.success").value(true));
            assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from sign_xing_ye_merchant_detail where id = ?", Integer.class, detailId));
        }
    }

    @Test
    public void xingyeDetailIsShownOnlyToTheMerchantsAgentOrManager() throws Exception {
        // Each entry holds the path prefix, detail id, channel, then an agent code and a manager
        // code.
        for (Object[] flow : new Object[][]{{"/xy-bank-direct", ID, 9, "162003", "163003"}, {"/xy-bank", ID + 7, 7, "142003", "143003"}}) {
            String detailId = "" + flow[1];
            xingyeRows((Long) flow[1], (Integer) flow[2]);
            MockHttpSession other = backOfficeSession(ID + 1, ID + 1, (String) flow[3], (String) flow[4]);
            // An agent and manager of ID + 1 holding both codes get err_code 006060 from both info
            // routes.
            mockMvc.perform(post(flow[0] + "/info-agent").session(other).param("detailId", detailId)).andExpect(jsonPath("$.err_code").value("006060"));
            mockMvc.perform(post(flow[0] + "/info-manager").session(other).param("detailId", detailId)).andExpect(jsonPath("$.err_code").value("006060"));
            // The owner with only the manager code gets the detail, whose id is the entry's detail
            // id.
            mockMvc.perform(post(flow[0] + "/info-manager").session(backOfficeSession(ID, ID, (String) flow[4])).param("detailId", detailId)).andExpect(jsonPath("$.data.id").value(flow[1]));
        }
    }

    @Test
    public void xingyeDirectDetailShowsTheAccountAndPayTypesAreListedAndOpened() throws Exception {
        // Direct detail with id ID on channel 9, so mchId is "75577013009".
        xingyeRows(ID, 9);
        mockMvc.perform(json("/xy-bank-direct/create-agent", "{\"step\":3,\"id\":" + ID + ",\"merchantAccountInfo\":{\"accountName\":\"xy direct account\"}}"));
        mockMvc.perform(post("/xy-bank-direct/info-agent").session(session).param("detailId", String.valueOf(ID)))
                .andExpect(jsonPath("$.data.accountName").value("xy direct account")).andExpect(jsonPath("$.data.mchId").value("75577013009"));
        jdbcTemplate.update("delete from pufa_merchant_pay_type where merchant_id = ?", ID);
        // One pay type at status 1; the list is requested through the /xy-bank path even though
        // the detail is a direct one.
        jdbcTemplate.update("insert into pufa_merchant_pay_type (id, merchant_id, xy_pay_type_id, status) values (?, ?, 2, 1)", ID, ID);
        mockMvc.perform(post("/xy-bank/pay_type_list").session(session).param("detailId", String.valueOf(ID)))
                .andExpect(jsonPath("$.data[0].id").value(ID)).andExpect(jsonPath("$.data[0].xyPayTypeId").value(2));
        // billRate is sent as a string, and adding the pay type sets that row's status to 0.
        mockMvc.perform(json("/xy-bank/add-pay-type", "{\"id\":" + ID + ",\"billRate\":\"0.38\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select status from pufa_merchant_pay_type where id = ?", Integer.class, ID));
    }
}
