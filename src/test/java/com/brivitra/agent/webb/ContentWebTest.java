/*
 * Covers the back-office content endpoints for notices, advertising materials, internal messages
 * and follow-up work records, each driven through MockMvc and checked against the database.
 * @Before removes rows carrying the ContentWebTest prefix, seeds a manager and an agent keyed by
 * ID and two unread messages addressed to ID, so every test starts from the same counts. Several
 * tests walk one record through its life in order (create, read, change, delete), reading the
 * generated id from the database between calls.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Notices, advertising materials, messages and follow-up records (001 /notice, /material, /Message, /record). */
public class ContentWebTest extends WebTestSupport {

    /**
     * Key for the manager, the agent and the first message; ID + 1 is the second message and ID +
     * 9 a customer service id this class never seeds as a manager.
     */
    private static final long ID = 7_700_200L;
    private static final String PAGE = "\"page\":{\"pageNO\":1,\"everyPageCount\":10}";
    /**
     * Both ids equal ID; the extra strings are passed to backOfficeSession, and the record tests
     * show calls behaving differently without them.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "0401", "0402", "0403", "0404", "0405", "0406", "0407", "0501", "0502", "0504", "0801", "0802", "0803", "0804");

    @Before
    public void rows() {
        // Notices and materials get generated ids, so they are cleaned by title or name prefix and
        // the lookups by title below find only this run's row.
        jdbcTemplate.update("delete from notice where title like 'ContentWebTest%'");
        jdbcTemplate.update("delete from material where name like 'ContentWebTest%'");
        jdbcTemplate.update("delete from work_logging where customer_service_id = ?", ID);
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, status, type) values (?, ?, 'ContentWebTest', '13770000200', 1, 1)", ID, ID);
        jdbcTemplate.update("replace into agent (id, company_name, level, status, customer_service_id) values (?, 'ContentWebTest-agent', 1, 2, ?)", ID, ID);
        jdbcTemplate.update("delete from message where accept_id = ?", ID);
        // Two messages with enable 0 addressed to ID, so the unread count starts at 2.
        jdbcTemplate.update("insert into message (id, accept_id, creator, content, enable, create_time) values (?, ?, ?, 'ContentWebTest-1', 0, now()), (?, ?, ?, 'ContentWebTest-2', 0, now())", ID, ID, ID, ID + 1, ID, ID);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void noticeIsCreatedEditedPublishedAndDeleted() throws Exception {
        mockMvc.perform(json("/notice/create", "{\"agentNoticeWithBLOBs\":{\"title\":\"ContentWebTest-n\",\"content\":\"c\",\"type\":1,\"plat\":0}}"))
                .andExpect(jsonPath("$.success").value(true));
        // The generated id is read back by the title, which is unique because of the prefix
        // cleanup in @Before.
        long id = jdbcTemplate.queryForObject("select id from notice where title = 'ContentWebTest-n'", Long.class);
        mockMvc.perform(json("/notice/edit", "{\"agentNoticeWithBLOBs\":{\"id\":" + id + ",\"title\":\"ContentWebTest-n2\",\"content\":\"c2\",\"type\":2,\"plat\":1}}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/notice/info").session(session).param("id", "" + id)).andExpect(jsonPath("$.data.agentNoticeCommon.title").value("ContentWebTest-n2"));
        mockMvc.perform(post("/notice/issue").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(true));
        // published is read as a string; issuing sets it to 1 and unissuing sets it back to 0.
        assertEquals("1", jdbcTemplate.queryForObject("select published from notice where id = ?", String.class, id));
        // Issuing a notice that is already published is refused.
        mockMvc.perform(post("/notice/issue").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(json("/notice/search", "{" + PAGE + ",\"agentNoticeCommon\":{\"title\":\"ContentWebTest-n2\"}}"))
                .andExpect(jsonPath("$.data.agentNoticeCommons[0].content").value("c2"));
        mockMvc.perform(post("/notice/unissue").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(true));
        assertEquals("0", jdbcTemplate.queryForObject("select published from notice where id = ?", String.class, id));
        mockMvc.perform(post("/notice/delete").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from notice where id = ?", Integer.class, id));
    }

    @Test
    public void noticeWithUnknownTypeIsRefused() throws Exception {
        // Type 9 is refused by create, and no row with that title is written.
        mockMvc.perform(json("/notice/create", "{\"agentNoticeWithBLOBs\":{\"title\":\"ContentWebTest-x\",\"content\":\"c\",\"type\":9,\"plat\":0}}"))
                .andExpect(jsonPath("$.success").value(false));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from notice where title = 'ContentWebTest-x'", Integer.class));
    }

    @Test
    public void materialIsCreatedListedAndDeleted() throws Exception {
        mockMvc.perform(json("/material/create", "{\"agentMaterial\":{\"name\":\"ContentWebTest-m\",\"url\":\"http://u/m.png\",\"description\":\"d\",\"type\":\"1\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        long id = jdbcTemplate.queryForObject("select id from material where name = 'ContentWebTest-m'", Long.class);
        // The creator must equal ID although the request body carries no creator.
        assertEquals(ID, (long) jdbcTemplate.queryForObject("select creator from material where id = ?", Long.class, id));
        mockMvc.perform(json("/material/search", "{" + PAGE + ",\"agentMaterialCommon\":{\"name\":\"ContentWebTest-m\"}}"))
                .andExpect(jsonPath("$.data.agentMaterialCommons[0].url").value("http://u/m.png"));
        mockMvc.perform(post("/material/info").session(session).param("id", "" + id)).andExpect(jsonPath("$.data.agentMaterialCommon.description").value("d"));
        mockMvc.perform(post("/material/delete").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from material where id = ?", Integer.class, id));
    }

    @Test
    public void messagesAreCountedListedAndRead() throws Exception {
        mockMvc.perform(post("/Message/quantity").session(session)).andExpect(jsonPath("$.data.num").value(2));
        // agnetMessageCommonss is the field name as the response returns it; both seeded messages
        // are listed.
        mockMvc.perform(json("/Message/info", "{\"pageNO\":1,\"everyPageCount\":10}")).andExpect(jsonPath("$.data.agnetMessageCommonss.length()").value(2));
        // Reading message ID sets its enable to 1; after initialize the unread count is 0.
        mockMvc.perform(post("/Message/record").session(session).param("id", "" + ID)).andExpect(jsonPath("$.success").value(true));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select enable from message where id = ?", Integer.class, ID));
        mockMvc.perform(post("/Message/initialize").session(session)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/Message/quantity").session(session)).andExpect(jsonPath("$.data.num").value(0));
    }

    @Test
    public void followUpRecordIsCreatedEditedAndSearched() throws Exception {
        // Built once; the edit derives its body by inserting the id before agentId and changing
        // the content.
        String rec = "{\"recordCommon\":{\"agentId\":" + ID + ",\"content\":\"ContentWebTest-r\",\"mobilePhone\":\"13770000201\"}}";
        mockMvc.perform(json("/record/create", rec)).andExpect(jsonPath("$.success").value(true));
        // The new record is found by customer_service_id ID although the request carried no such
        // field.
        long id = jdbcTemplate.queryForObject("select id from work_logging where customer_service_id = ?", Long.class, ID);
        mockMvc.perform(json("/record/edit", rec.replace("{\"agentId", "{\"id\":" + id + ",\"agentId").replace("ContentWebTest-r", "ContentWebTest-r2")))
                .andExpect(jsonPath("$.success").value(true));
        // search-all filters by the company name of the agent seeded in @Before and must return
        // the edited content.
        mockMvc.perform(json("/record/search-all", "{" + PAGE + ",\"recordCommon\":{\"companyName\":\"ContentWebTest-agent\"}}"))
                .andExpect(jsonPath("$.data.recordCommons[0].content").value("ContentWebTest-r2"));
        mockMvc.perform(json("/record/search-self", "{" + PAGE + "}")).andExpect(jsonPath("$.data.recordCommons[0].companyName").value("ContentWebTest-agent"));
        mockMvc.perform(post("/record/info").session(session).param("id", "" + id)).andExpect(jsonPath("$.data.mobilePhone").value("13770000201"));
        mockMvc.perform(post("/record/list-info").session(session)).andExpect(jsonPath("$.data.agentCommons[0].companyName").value("ContentWebTest-agent"));
        // A record with no content and a one-digit phone is refused.
        mockMvc.perform(json("/record/create", "{\"recordCommon\":{\"agentId\":" + ID + ",\"mobilePhone\":\"1\"}}")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void anotherManagersRecordIsNeitherShownToOwnRecordsOnlyNorEdited() throws Exception {
        jdbcTemplate.update("delete from work_logging where customer_service_id = ?", ID + 9);
        // A record owned by customer service ID + 9 rather than the session's ID.
        jdbcTemplate.update("insert into work_logging (agent_id, content, mobile_phone, customer_service_id) values (?, 'ContentWebTest-o', '13770000202', ?)", ID, ID + 9);
        long id = jdbcTemplate.queryForObject("select id from work_logging where customer_service_id = ?", Long.class, ID + 9);
        // A session with no extra strings is refused, and so is one with only 0802; the full
        // session reads the record.
        mockMvc.perform(post("/record/info").session(backOfficeSession(ID, ID)).param("id", "" + id)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/record/info").session(backOfficeSession(ID, ID, "0802")).param("id", "" + id)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/record/info").session(session).param("id", "" + id)).andExpect(jsonPath("$.data.content").value("ContentWebTest-o"));
        // Even the session that can read the record cannot edit it, and the owner column stays ID
        // + 9.
        mockMvc.perform(json("/record/edit", "{\"recordCommon\":{\"id\":" + id + ",\"agentId\":" + ID + ",\"content\":\"ContentWebTest-x\",\"mobilePhone\":\"13770000202\"}}"))
                .andExpect(jsonPath("$.success").value(false));
        assertEquals(ID + 9, (long) jdbcTemplate.queryForObject("select customer_service_id from work_logging where id = ?", Long.class, id));
    }
}
