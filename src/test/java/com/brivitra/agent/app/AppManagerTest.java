/*
 * Exercises the app's manager endpoints for one top agent A. It covers creating a manager with a
 * login account and a role, listing, editing, disabling and enabling, changing the password, and
 * moving agents between managers. Before each test, data() clears role links, users and managers
 * of A in child-to-parent order, then inserts A again. create() is the shared setup step: it posts
 * the form and finds the new manager's id by phone and agent.
 */
package com.brivitra.agent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;

/** App managers (/app/manager): create, list, info, edit, enable/disable, password, move list and move. */
public class AppManagerTest extends AppTestSupport {

    static final long M = 7_505_400L;
    static final long A = 7_505_500L;

    private String t;

    @Before
    public void data() throws Exception {
        // Role links go first, then users, then managers, because each delete finds its rows
        // through the next table.
        jdbcTemplate.update("delete from user_has_role where user_id in (select id from user where manager_id in (select id from manager where agent_id = ?))", A);
        jdbcTemplate.update("delete from user where manager_id in (select id from manager where agent_id = ?)", A);
        jdbcTemplate.update("delete from manager where agent_id = ?", A);
        jdbcTemplate.update("delete from agent where company_name like 'AppManagerTest%'");
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, term, create_time)"
                + " values (?, 'AppManagerTest-top', 'c', '17505400001', 1, 2, ?, 1, now())", A, M);
        t = token(A, M, "0003");
    }

    private long create(String name, String phone) throws Exception {
        // Each test uses its own phone number, because the id is looked up by mobile_phone and
        // agent_id, and queryForObject throws when two rows match.
        JsonNode r = form(t, "/app/manager/create-agent-its", "name", name, "mobilePhone", phone,
                "email", "m@example.com", "sex", 0, "status", 0, "position", 0);
        assertTrue(r.toString(), r.get("success").asBoolean());
        return jdbcTemplate.queryForObject("select id from manager where mobile_phone = ? and agent_id = ?", Long.class, phone, A);
    }

    @Test
    public void createsManagerWithAccountAndRole() throws Exception {
        long id = create("AppManagerTest-a", "17505400011");
        // Creation adds exactly one user row for the manager and links that user to role 3.
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from user where manager_id = ?", Integer.class, id));
        assertEquals(Long.valueOf(3), jdbcTemplate.queryForObject(
                "select role_id from user_has_role where user_id = (select id from user where manager_id = ?)", Long.class, id));
        // A phone of 123 fails validation with errCode 004001 and a message; reusing 17505400011
        // is refused as well.
        JsonNode bad = form(t, "/app/manager/create-agent-its", "name", "x", "mobilePhone", "123",
                "email", "m@example.com", "sex", 0, "status", 0, "position", 0);
        assertEquals("004001", bad.get("errCode").asText());
        assertEquals("请填写正确的手机号", msg(bad));
        assertFalse(form(t, "/app/manager/create-agent-its", "name", "dup", "mobilePhone", "17505400011",
                "email", "m@example.com", "sex", 0, "status", 0, "position", 0).get("success").asBoolean());
    }

    @Test
    public void listsShowsAndEditsManager() throws Exception {
        long id = create("AppManagerTest-l", "17505400012");
        // Filtering by the unique name gives total 1, and the first item is the manager just
        // created.
        JsonNode list = form(t, "/app/manager/search-list-agent-its", "managerName", "AppManagerTest-l");
        assertEquals(list.toString(), 1, list.at("/data/total").asInt());
        assertEquals(id, list.at("/data/items/0/id").asLong());
        JsonNode info = form(t, "/app/manager/info-agent-its", "id", id);
        assertEquals(info.toString(), "17505400012", info.at("/data/mobilePhone").asText());
        JsonNode edit = form(t, "/app/manager/edit-agent-its", "id", id, "name", "AppManagerTest-e", "email", "e@example.com",
                "mobilePhone", "17505400012", "sex", 1, "status", 0);
        assertTrue(edit.toString(), edit.get("success").asBoolean());
        assertEquals("AppManagerTest-e", jdbcTemplate.queryForObject("select name from manager where id = ?", String.class, id));
        // An edit that sends only the id fails with 004004.
        assertEquals("004004", form(t, "/app/manager/edit-agent-its", "id", id).get("errCode").asText());
    }

    @Test
    public void disablesEnablesAndResetsPassword() throws Exception {
        long id = create("AppManagerTest-d", "17505400013");
        // Disabling sets status 1 on the manager and enable 1 on its user row; enabling sets the
        // manager's status back to 0.
        assertTrue(form(t, "/app/manager/disable-agent-its", "id", id).get("success").asBoolean());
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select status from manager where id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select enable from user where manager_id = ?", Integer.class, id));
        assertTrue(form(t, "/app/manager/enable-agent-its", "id", id).get("success").asBoolean());
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select status from manager where id = ?", Integer.class, id));
        // The test checks only that the stored password value changes.
        String before = jdbcTemplate.queryForObject("select password from user where manager_id = ?", String.class, id);
        assertTrue(form(t, "/app/manager/update-password-agent-its", "id", id, "password", "AppManagerTest1").get("success").asBoolean());
        assertNotEquals(before, jdbcTemplate.queryForObject("select password from user where manager_id = ?", String.class, id));
        // Without a password the update fails with the same 004004.
        assertEquals("004004", form(t, "/app/manager/update-password-agent-its", "id", id).get("errCode").asText());
    }

    @Test
    public void movesAgentsToAnotherManager() throws Exception {
        long from = create("AppManagerTest-f", "17505400014");
        long to = create("AppManagerTest-t", "17505400015");
        // The moved agent belongs to manager from, so move-list for from includes it.
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, term)"
                + " values (?, 'AppManagerTest-moved', 'c', '17505400016', 1, 2, ?, 0)", A + 1, from);
        JsonNode list = form(t, "/app/manager/move-list-agent-its", "id", from);
        assertTrue(list.toString(), list.at("/data/agentListDto").toString().contains(String.valueOf(A + 1)));
        // Disabling from is refused at this point, while an agent is still assigned to it.
        assertFalse(form(t, "/app/manager/disable-agent-its", "id", from).get("success").asBoolean());
        // migrateArray is a JSON string inside a form field: a list of target manager ids, each
        // with the agent ids to move. Here A + 1 goes to manager to.
        JsonNode move = form(t, "/app/manager/move-agent-its", "id", from,
                "migrateArray", "[{\"managerId\":" + to + ",\"agentArray\":[" + (A + 1) + "]}]");
        assertTrue(move.toString(), move.get("success").asBoolean());
        assertEquals(Long.valueOf(to), jdbcTemplate.queryForObject("select manager_id from agent where id = ?", Long.class, A + 1));
        // Without migrateArray the move fails with 004003.
        assertEquals("004003", form(t, "/app/manager/move-agent-its", "id", from).get("errCode").asText());
    }
}
