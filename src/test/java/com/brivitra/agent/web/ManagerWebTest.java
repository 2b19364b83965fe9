/*
 * Drives the manager endpoints through MockMvc: create, edit, info, password reset and cancel for
 * a manager of the session's agent. It also checks refusals for a phone already taken, an empty
 * name, and a manager belonging to another agent. clean() deletes role links, user rows and
 * manager rows matching the test phone prefix in that order, since each delete finds its rows
 * through the next table. It then re-seeds the agent and its own manager, whose phone is reused
 * for the taken-phone case.
 */
package com.brivitra.agent.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Staff: managers (create, edit, info, password reset, cancel) and customer-service accounts (001 /manager, /customer-service). */
public class ManagerWebTest extends WebTestSupport {

    private static final long ME = 7_600_401L;
    private final MockHttpSession session = backOfficeSession(ME, ME, "0302", "0303", "0304", "0305", "0316");

    @Before
    public void clean() {
        jdbcTemplate.update("delete from user_has_role where user_id in (select id from user where manager_id in (select id from manager where mobile_phone like '1376000040%'))");
        jdbcTemplate.update("delete from user where manager_id in (select id from manager where mobile_phone like '1376000040%')");
        jdbcTemplate.update("delete from manager where mobile_phone like '1376000040%'");
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'ManagerWebTest', 1, 2)", ME);
        jdbcTemplate.update("insert into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'ManagerWebTest', '13760000409', 1, 0, 1)", ME, ME);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * Builds the agentManagerCommon body. Edit requests splice an id field in front of name with
     * String.replace, since this helper takes no id.
     */
    private String manager(String name, String phone) {
        return "{\"agentManagerCommon\":{\"name\":\"" + name + "\",\"mobilePhone\":\"" + phone + "\",\"email\":\"m@example.com\",\"sex\":0,\"status\":0,\"role\":3}}";
    }

    @Test
    public void managerIsCreatedEditedResetAndCancelled() throws Exception {
        mockMvc.perform(json("/manager/create", manager("ManagerWebTest-a", "13760000401"))).andExpect(jsonPath("$.success").value(true));
        long id = jdbcTemplate.queryForObject("select id from manager where mobile_phone = '13760000401'", Long.class);
        // The new manager is attached to agent ME, the id the session was built from.
        assertEquals(ME, (long) jdbcTemplate.queryForObject("select agent_id from manager where id = ?", Long.class, id));
        // The replace inserts the id key before the name key, so the body targets the manager just
        // created; both its name and its phone change.
        mockMvc.perform(json("/manager/edit", manager("ManagerWebTest-b", "13760000402").replace("{\"name", "{\"id\":" + id + ",\"name")))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/manager/info").session(session).param("id", "" + id))
                .andExpect(jsonPath("$.data.agentManagerCommons[0].name").value("ManagerWebTest-b"))
                .andExpect(jsonPath("$.data.agentManagerCommons[0].mobilePhone").value("13760000402"))
                .andExpect(jsonPath("$.data.agentManagerCommons[0].roleCodeText").value("高级"));
        mockMvc.perform(post("/manager/reset").session(session).param("id", "" + id).param("password", "new12345")).andExpect(jsonPath("$.success").value(true));
        assertEquals(DigestUtils.md5Hex("new12345"), jdbcTemplate.queryForObject("select password from user where manager_id = ?", String.class, id));
        mockMvc.perform(post("/manager/cancel").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(true));
        // Cancel keeps the manager row and sets its status to 1, whereas customer-service cancel
        // is checked through the user's enable column.
        assertEquals(1, (int) jdbcTemplate.queryForObject("select status from manager where id = ?", Integer.class, id));
    }

    @Test
    public void managerWithATakenPhoneOrNoNameIsRefused() throws Exception {
        // Reuses the phone of the manager seeded in clean(), so the create must fail.
        mockMvc.perform(json("/manager/create", manager("ManagerWebTest-c", "13760000409"))).andExpect(jsonPath("$.success").value(false));
        // An empty name is refused with the specific error code 004001; the count below confirms
        // that nothing was written for its phone.
        mockMvc.perform(json("/manager/create", manager("", "13760000403"))).andExpect(jsonPath("$.err_code").value("004001"));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from manager where mobile_phone = '13760000403'", Integer.class));
    }

    @Test
    public void aManagerOfAnotherAgentIsNeitherResetNorEdited() throws Exception {
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'ManagerWebTest other', 1, 2)", ME + 1);
        jdbcTemplate.update("insert into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'ManagerWebTest-x', '13760000408', 1, 0, 1)", ME + 1, ME + 1);
        // The user row gets password 'old' so the checks below can show that reset did not
        // overwrite it.
        jdbcTemplate.update("insert into user (creator, manager_id, username, password, enable) values (0, ?, '13760000408', 'old', 1)", ME + 1);
        mockMvc.perform(post("/manager/reset").session(session).param("id", "" + (ME + 1)).param("password", "new12345")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(json("/manager/edit", manager("ManagerWebTest-y", "13760000407").replace("{\"name", "{\"id\":" + (ME + 1) + ",\"name")))
                .andExpect(jsonPath("$.success").value(false));
        // Both requests answer failure, and these two checks confirm that neither changed the
        // other agent's rows.
        assertEquals("old", jdbcTemplate.queryForObject("select password from user where manager_id = ?", String.class, ME + 1));
        assertEquals("ManagerWebTest-x", jdbcTemplate.queryForObject("select name from manager where id = ?", String.class, ME + 1));
    }
}
