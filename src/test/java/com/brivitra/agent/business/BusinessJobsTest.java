/*
 * Drives the business jobs directly through their application and query beans, and in places
 * through MockMvc with a back-office session, against the real database and Redis. Before each
 * test, rows() puts one agent, manager and user in place under fixed ids. It also clears the
 * notices, materials, messages and follow-up records left by earlier runs. Expected failures go
 * through failure(), which runs a job, requires the given exception type and returns its message
 * so the text can be compared.
 */
package com.brivitra.agent.business;

import static org.hamcrest.Matchers.notNullValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.business.ddd.application.MaterialApplication;
import com.brivitra.agent.business.ddd.application.MessageApplication;
import com.brivitra.agent.business.ddd.application.NoticeApplication;
import com.brivitra.agent.business.ddd.application.RecordApplication;
import com.brivitra.agent.business.ddd.application.command.CancelPublishNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.CreateMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.CreateNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.DeleteMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.DownloadMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.PublishNoticeCommand;
import com.brivitra.agent.business.ddd.application.command.RecordCreateCommand;
import com.brivitra.agent.business.ddd.application.command.RecordEditCommand;
import com.brivitra.agent.business.ddd.application.exception.MaterialNotExistException;
import com.brivitra.agent.business.ddd.dal.condition.MessageCondition;
import com.brivitra.agent.business.ddd.dal.condition.RecordQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.MessageInfoDal;
import com.brivitra.agent.business.ddd.dal.dto.RecordDTO;
import com.brivitra.agent.business.ddd.domain.exception.NoticeNotPublishedException;
import com.brivitra.agent.business.ddd.domain.exception.NoticePublishedException;
import com.brivitra.agent.business.ddd.domain.model.MessageId;
import com.brivitra.agent.business.ddd.query.MaterialQuery;
import com.brivitra.agent.business.ddd.query.MessageQuery;
import com.brivitra.agent.business.ddd.query.NoticeQuery;
import com.brivitra.agent.business.ddd.query.RecordQuery;
import com.brivitra.agent.promote.ddd.application.UserApplication;
import com.brivitra.agent.promote.ddd.application.command.UserLoginCommand;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.service.exception.UserLoginException;
import com.brivitra.agent.promote.ddd.query.UserQuery;

import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * Jobs of the business package as the 001 controllers run them: login, notices, materials,
 * messages and follow-up records.
 */
public class BusinessJobsTest extends WebTestSupport {

    /**
     * One value serves as agent, manager and user id, so rows() can link the three tables and the
     * cleanup deletes can select by MANAGER alone.
     */
    private static final long AGENT = 7_000_001L, MANAGER = 7_000_001L, USER = 7_000_001L;
    /**
     * USERNAME doubles as the marker text: notice titles, material names, message content, the
     * company name and the manager name carry it, and lookups and deletes select by it.
     */
    private static final String USERNAME = "BusinessJobsTest", PHONE = "17900000001", PASSWORD = "abc123";

    @Autowired private UserApplication userApplication;
    @Autowired private UserQuery userQuery;
    @Autowired private NoticeApplication noticeApplication;
    @Autowired private NoticeQuery noticeQuery;
    @Autowired private MaterialApplication materialApplication;
    @Autowired private MaterialQuery materialQuery;
    @Autowired private MessageApplication messageApplication;
    @Autowired private MessageQuery messageQuery;
    @Autowired private RecordApplication recordApplication;
    @Autowired private RecordQuery recordQuery;

    /**
     * Runs before every test. Replace into deletes any row with the same key and inserts it again,
     * so the fixed rows come back the same on every run. The deletes remove rows earlier runs
     * created, so counts such as the three messages start from zero.
     */
    @Before
    public void rows() {
        jdbcTemplate.update("replace into agent (id, company_name, contact, level, status, customer_service_id) values (?, ?, 'c', 1, 2, ?)", AGENT, USERNAME, MANAGER);
        jdbcTemplate.update("replace into manager (id, agent_id, mobile_phone, name, sex, status) values (?, ?, ?, ?, 1, 1)", MANAGER, AGENT, PHONE, USERNAME);
        // The password column gets the MD5 hex digest of PASSWORD, so a login sending the plain
        // PASSWORD matches and any other text does not.
        jdbcTemplate.update("replace into user (id, username, password, manager_id, enable, creator) values (?, ?, ?, ?, 1, ?)", USER, USERNAME, DigestUtils.md5Hex(PASSWORD), MANAGER, MANAGER);
        jdbcTemplate.update("delete from notice where title = ?", USERNAME);
        jdbcTemplate.update("delete from material where name = ?", USERNAME);
        jdbcTemplate.update("delete from message where accept_id = ?", MANAGER);
        // Follow-up records are cleared by customer_service_id, which is why the record test files
        // its record with MANAGER as customer service.
        jdbcTemplate.update("delete from work_logging where customer_service_id = ?", MANAGER);
    }

    /**
     * Builds the login command the controllers would send, with isNew false. In these tests an
     * empty loginFlag logs in without the slider check, while "1" makes the check required.
     */
    private static UserLoginCommand login(String username, String password, String loginFlag) {
        UserLoginCommand command = new UserLoginCommand();
        command.setUsername(username);
        command.setPassword(password);
        command.setLoginFlag(loginFlag);
        command.setIsNew(false);
        return command;
    }

    /**
     * Runs the job, asserts the thrown exception is of the expected type, and returns its message.
     * If the job returns normally, fail() ends the test, so the trailing return null is never
     * reached.
     */
    private static String failure(Runnable job, Class<? extends Exception> expected) {
        try {
            job.run();
        } catch (Exception e) {
            assertTrue(e.toString(), expected.isInstance(e));
            return e.getMessage();
        }
        fail("expected " + expected.getSimpleName());
        return null;
    }

    /**
     * Runnable cannot throw checked exceptions. RuntimeExceptions pass through as they are, and
     * any other exception is wrapped in IllegalStateException, which would then fail the type
     * check against UserLoginException in failure().
     */
    private void loginQuietly(UserLoginCommand command) {
        try {
            userApplication.login(command);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    @Test
    public void passwordLoginFindsTheUserByNameOrPhone() throws Exception {
        // The same password login is tried first with the user name and then with the phone
        // number. selectLoginUserInfo must resolve both to the manager and agent linked in rows().
        for (String name : new String[]{USERNAME, PHONE}) {
            userApplication.login(login(name, PASSWORD, ""));
            UserLoginInfoDTO info = userQuery.selectLoginUserInfo(name);
            assertEquals(Long.valueOf(MANAGER), info.getManagerId());
            assertEquals(Long.valueOf(AGENT), info.getAgentId());
        }
    }

    @Test
    public void passwordLoginFailures() {
        // A wrong password and an unknown user name must both raise UserLoginException with the
        // same message.
        assertEquals("用户名或密码错误！", failure(() -> loginQuietly(login(USERNAME, "wrong1", "")), UserLoginException.class));
        assertEquals("用户名或密码错误！", failure(() -> loginQuietly(login("nobody-" + USERNAME, PASSWORD, "")), UserLoginException.class));
        // after a failed try (login flag set) the slider check is required
        assertEquals("请进行滑动验证", failure(() -> loginQuietly(login(USERNAME, PASSWORD, "1")), UserLoginException.class));
    }

    @Test
    public void phoneCodeLoginStoresTheCodeAndFindsTheUserByPhone() throws Exception {
        // The old code is removed first, so the value read afterwards can only be the one this
        // request stored.
        stringRedisTemplate.delete("bcrm_web_tel_code_" + PHONE);
        // The HTTP reply is not examined; what is checked is that a six-character code lands under
        // the bcrm_web_tel_code_ key for this phone.
        mockMvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get("/tel-code").param("telephone", PHONE));
        String code = stringRedisTemplate.opsForValue().get("bcrm_web_tel_code_" + PHONE);
        assertEquals(6, code.length());
        UserLoginInfoDTO info = userQuery.selectLoginUserInfo(PHONE);
        assertEquals(USERNAME, info.getUsername());
        // A phone number that belongs to no user gives null rather than an exception.
        assertNull(userQuery.selectLoginUserInfo("17900009999"));
    }

    @Test
    public void merchantInfoCarriesTheMerchantsAddress() {
        // The merchant takes the AGENT value as its id and the merchant_user takes USER, so
        // getMerchantInfo(USER) must reach this merchant through merchant_user.merchant_id.
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status, province, city, address, category)"
                + " values (?, ?, ?, 0, ?, 0, 0, 1, 2, 'BusinessJobsTest street 1', 'food')", AGENT, USERNAME, AGENT, MANAGER);
        jdbcTemplate.update("replace into merchant_user (id, merchant_id, username, enable) values (?, ?, ?, 0)", USER, AGENT, USERNAME + "-m");
        assertEquals("BusinessJobsTest street 1", userQuery.getMerchantInfo(USER).getAddress());
    }

    @Test
    public void noticePublishAndUnpublish() {
        // The notice is created unpublished (published 0), and the test then looks its id up by
        // title.
        noticeApplication.create(new CreateNoticeCommand(USERNAME, "body", null, MANAGER, (byte) 0, 0, (byte) 0));
        Long id = jdbcTemplate.queryForObject("select id from notice where title = ?", Long.class, USERNAME);
        assertEquals(Byte.valueOf((byte) 0), noticeQuery.searchNoticeById(id).getPublished());
        // Cancelling an unpublished notice and publishing a published one are each refused with
        // their own exception, so every state change is checked in both directions.
        failure(() -> noticeApplication.cancelPublish(new CancelPublishNoticeCommand(id)), NoticeNotPublishedException.class);

        noticeApplication.publish(new PublishNoticeCommand(id));
        assertEquals(Byte.valueOf((byte) 1), noticeQuery.searchNoticeById(id).getPublished());
        // Publishing fills in a release time, and the creator name comes from the manager row,
        // whose name is USERNAME.
        assertNotNull(noticeQuery.searchNoticeById(id).getReleaseTime());
        assertEquals(USERNAME, noticeQuery.searchNoticeById(id).getCreatorName());
        failure(() -> noticeApplication.publish(new PublishNoticeCommand(id)), NoticePublishedException.class);

        noticeApplication.cancelPublish(new CancelPublishNoticeCommand(id));
        assertEquals(Byte.valueOf((byte) 0), noticeQuery.searchNoticeById(id).getPublished());
    }

    @Test
    public void materialCreateDeleteAndDownloadUrl() throws Exception {
        // The stored url is the relative path given at create, and getDownloadUrl at the end adds
        // the base address in front of it.
        materialApplication.create(new CreateMaterialCommand(USERNAME, "20261217/a.png", "desc", 1, MANAGER));
        Long id = jdbcTemplate.queryForObject("select id from material where name = ?", Long.class, USERNAME);
        assertEquals("20261217/a.png", materialQuery.searchMaterialById(id).getUrl());
        assertEquals(USERNAME, materialQuery.searchMaterialById(id).getCreatorName());
        // The search body is a template whose %s is the manager-name filter. It is sent once with
        // the creator's name, which must give one hit, and once with a name no manager has, which
        // must give an empty list.
        String search = "{\"agentMaterialCommon\":{\"name\":\"" + USERNAME + "\",\"managerName\":\"%s\"},\"page\":{\"pageNO\":1,\"everyPageCount\":10}}";
        MockHttpSession session = backOfficeSession(AGENT, MANAGER, "0501");
        mockMvc.perform(post("/material/search").session(session).contentType(MediaType.APPLICATION_JSON).content(String.format(search, USERNAME)))
                .andExpect(jsonPath("$.data.agentMaterialCommons[0].id").value(id));
        mockMvc.perform(post("/material/search").session(session).contentType(MediaType.APPLICATION_JSON).content(String.format(search, "nobody")))
                .andExpect(jsonPath("$.data.agentMaterialCommons").isEmpty());

        materialApplication.delete(new DeleteMaterialCommand(id));
        // Delete removes the row itself, leaving a count of 0, and a second delete of the same id
        // raises MaterialNotExistException.
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from material where id = ?", Integer.class, id));
        failure(() -> materialApplication.delete(new DeleteMaterialCommand(id)), MaterialNotExistException.class);

        // The result keeps the relative path unchanged behind a fixed base address.
        assertEquals("http://127.0.0.1:18081/fastdfs/20261217/a.png",
                materialApplication.getDownloadUrl(new DownloadMaterialCommand("20261217/a.png")).getUrl());
    }

    @Test
    public void messageCountsAndReadState() throws Exception {
        // Inserts two unread messages (enable 0) and one read message (enable 1) for MANAGER; the
        // unread counts below are based on enable.
        for (int enable : new int[]{0, 0, 1}) {
            jdbcTemplate.update("insert into message (accept_id, creator, content, enable, create_time, update_time) values (?, ?, ?, ?, now(), now())", MANAGER, MANAGER, USERNAME, enable);
        }
        assertEquals(2, messageQuery.unreadNum(MANAGER));
        MessageCondition condition = new MessageCondition();
        condition.setManagerId(MANAGER);
        // The list holds all three messages whatever their read state, while unreadNum counts only
        // rows with enable 0.
        List<MessageInfoDal> items = messageQuery.selectMessageByAcceptId(condition).getItems();
        assertEquals(3, items.size());
        // The JSON paths use the response's own list field name; the first entry must carry
        // USERNAME as its content and a filled updateTime.
        mockMvc.perform(post("/Message/info").session(backOfficeSession(AGENT, MANAGER)).contentType(MediaType.APPLICATION_JSON).content("{\"pageNO\":1,\"everyPageCount\":10}"))
                .andExpect(jsonPath("$.data.agnetMessageCommonss[0].content").value(USERNAME))
                .andExpect(jsonPath("$.data.agnetMessageCommonss[0].updateTime").value(notNullValue()));

        // The lowest unread id is marked read, so the count drops from 2 to 1 and that row's
        // enable becomes 1.
        Long unread = jdbcTemplate.queryForObject("select min(id) from message where accept_id = ? and enable = 0", Long.class, MANAGER);
        messageApplication.readMark(new MessageId(unread));
        assertEquals(1, messageQuery.unreadNum(MANAGER));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select enable from message where id = ?", Integer.class, unread));

        // initialize for the manager clears the remaining unread message, taking the count from 1
        // to 0.
        messageApplication.initialize(new ManagerId(MANAGER));
        assertEquals(0, messageQuery.unreadNum(MANAGER));
    }

    @Test
    public void followUpRecordCreateEditAndSearch() {
        RecordCreateCommand create = new RecordCreateCommand();
        create.setAgentId(AGENT);
        create.setContent("first call");
        create.setMobilePhone(PHONE);
        create.setCustomerServiceId(MANAGER);
        // The record is filed against AGENT with MANAGER as customer service, which is what
        // searchSelf filters by through managerId and what rows() cleans up.
        recordApplication.create(create);

        RecordQueryCondition condition = new RecordQueryCondition();
        condition.setManagerId(MANAGER);
        List<RecordDTO> items = recordQuery.searchSelf(condition).getItems();
        assertEquals(1, items.size());
        assertEquals("first call", items.get(0).getContent());
        // Company and customer-service names are filled from the agent and manager rows, both of
        // which hold USERNAME from rows().
        assertEquals(USERNAME, items.get(0).getCompanyName());
        assertEquals(USERNAME, items.get(0).getCustomerServiceName());

        RecordEditCommand edit = new RecordEditCommand();
        edit.setId(items.get(0).getId());
        edit.setAgentId(AGENT);
        edit.setContent("second call");
        edit.setMobilePhone(PHONE);
        edit.setCustomerServiceId(MANAGER);
        // Edit replaces the content of the record with the same id, and the new content is read
        // back through info.
        recordApplication.edit(edit);
        assertEquals("second call", recordQuery.info(items.get(0).getId()).getContent());
        // The agent row from rows() has customer_service_id MANAGER, and
        // customerServiceCancel(MANAGER) must list that agent first.
        assertEquals(AGENT, recordQuery.customerServiceCancel(MANAGER).get(0).getAgentId().longValue());
    }
}
