/*
 * Drives the app's agent endpoints over HTTP against the real database, then checks both the JSON
 * replies and the table rows. Before each test, data() removes every row with the class's name
 * prefix. It then inserts a top agent with id A and manager_id M, a sub-agent whose p_id is A, and
 * a manager row for A. Each request carries a token built from the agent id, the manager id and
 * the permission codes that test lists.
 */
package com.brivitra.agent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** App agents (/app/agent), count info, agent-level dictionary, and the app login and permission guards. */
public class AppAgentTest extends AppTestSupport {

    static final long M = 7_505_000L;
    static final long A = 7_505_100L;

    @Before
    public void data() {
        // Managers are deleted before agents because they are found through the agent ids;
        // reversing the order would leave them behind.
        jdbcTemplate.update("delete from manager where agent_id in (select id from agent where company_name like 'AppAgentTest%')");
        jdbcTemplate.update("delete from agent where company_name like 'AppAgentTest%'");
        jdbcTemplate.update("delete from level_configure where level_name like 'AppAgentTest%'");
        // The counting and listing tests rely on these two rows and on the sub-agent's p_id
        // pointing to A.
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, term, create_time)"
                + " values (?, 'AppAgentTest-signed', 'c', '17505000001', 1, 2, ?, 1, now())", A, M);
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, p_id, term, create_time)"
                + " values (?, 'AppAgentTest-sub', 'c', '17505000002', 0, 2, ?, ?, 1, now())", A + 1, M, A);
        jdbcTemplate.update("insert into manager(agent_id, name, mobile_phone, status, type) values (?, 'AppAgentTest', '17505000001', 0, 1)", A);
    }

    @Test
    public void loginGuardRefusesMissingOrUnknownToken() throws Exception {
        // A request with no token and one with an unknown token both get errCode 000006, so the
        // login guard stops them before the controller runs.
        JsonNode none = form(null, "/app/agent/list-all");
        assertFalse(none.get("success").asBoolean());
        assertEquals("000006", none.get("errCode").asText());
        JsonNode unknown = form("no-such-token-AppAgentTest", "/app/agent/list-all");
        assertEquals("000006", unknown.get("errCode").asText());
    }

    @Test
    public void permissionGuardRefusesCodeTheUserLacks() throws Exception {
        // These codes are enough for list-self in the next test but not for list-all, so the
        // permission guard refuses the call.
        JsonNode r = form(token(A, M, "0002", "000018"), "/app/agent/list-all");
        assertFalse(r.get("success").asBoolean());
        assertEquals("没有权限", msg(r));
    }

    @Test
    public void listsOwnAgentsByName() throws Exception {
        JsonNode r = form(token(A, M, "0002", "000018"), "/app/agent/list-self", "name", "AppAgentTest");
        assertTrue(r.toString(), r.get("success").asBoolean());
        assertEquals(r.toString(), "AppAgentTest-signed", r.at("/data/list/0/companyName").asText());
    }

    @Test
    public void infoOfAgent() throws Exception {
        // info-self reads the agent set up in data(); info-all with A + 99, an id no row has,
        // returns the not-found message.
        JsonNode r = form(token(A, M, "0002", "000019"), "/app/agent/info-self/" + A);
        assertEquals(r.toString(), "17505000001", r.at("/data/contactPhone").asText());
        assertEquals("数据不存在", msg(form(token(A, M, "0002", "000011"), "/app/agent/info-all/" + (A + 99))));
    }

    @Test
    public void createsUpdatesSubmitsAuditsAndDeletesAgent() throws Exception {
        // One token carries all the codes for create, update, submit, audit and delete, so the
        // whole life cycle runs as a single user.
        String t = token(A, M, "0001", "000012", "000013", "000014", "000016", "000017");
        Map<String, Object> vo = new HashMap<>();
        vo.put("companyName", "AppAgentTest-new");
        vo.put("contact", "n");
        vo.put("contactPhone", "17505000009");
        vo.put("level", 1);
        assertTrue(json(t, "/app/agent/create-all", vo).get("success").asBoolean());
        Long id = jdbcTemplate.queryForObject("select id from agent where company_name = 'AppAgentTest-new'", Long.class);
        // A new agent starts at status 0, and its contact becomes the name of a manager row for
        // it.
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select status from agent where id = ?", Integer.class, id));
        assertEquals("n", jdbcTemplate.queryForObject("select name from manager where agent_id = ?", String.class, id));
        // the same name again is refused
        assertEquals("运营商名称或联系人手机已存在", msg(json(t, "/app/agent/create-all", vo)));

        // Adding the id turns the same map into an update; the change to contact is checked in the
        // manager table, which shows the update reaches that table too.
        vo.put("id", id);
        vo.put("contact", "n2");
        assertTrue(json(t, "/app/agent/update-all", vo).get("success").asBoolean());
        assertEquals("n2", jdbcTemplate.queryForObject("select name from manager where agent_id = ?", String.class, id));

        // Delete is refused after the audit is submitted; an audit with pass 0 puts the status
        // back to 0, and after that delete succeeds.
        assertTrue(form(t, "/app/agent/submit-audit-all/" + id).get("success").asBoolean());
        assertEquals("当前状态不可以删除", msg(form(t, "/app/agent/delete-all/" + id)));
        JsonNode audit = form(t, "/app/agent/audit-all", "id", id, "pass", 0);
        assertTrue(audit.toString(), audit.get("success").asBoolean());
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select status from agent where id = ?", Integer.class, id));

        assertTrue(form(t, "/app/agent/delete-all/" + id).get("success").asBoolean());
        // Delete removes the manager row as well as the agent row.
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from agent where id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from manager where agent_id = ?", Integer.class, id));
    }

    @Test
    public void countInfoOfAgentAndSubAgents() throws Exception {
        // Under code 0003 both setup rows count as agents (2), and only the one whose p_id is A
        // counts as a sub-agent (1).
        JsonNode r = form(token(A, M, "0003"), "/countinfo");
        assertTrue(r.toString(), r.get("success").asBoolean());
        assertEquals(r.toString(), 2, r.at("/data/agentCount").asInt());
        assertEquals(1, r.at("/data/subAgentCount").asInt());
        // a salesman's two agents, each with one sub-agent: both sub-agents are counted
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, term, create_time)"
                + " values (?, 'AppAgentTest-signed2', 'c', '17505000003', 1, 2, ?, 1, now())", A + 2, M);
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, p_id, term, create_time)"
                + " values (?, 'AppAgentTest-sub2', 'c', '17505000004', 0, 2, ?, ?, 1, now())", A + 3, M, A + 2);
        // Under 0002, with the two extra rows, the counts become 4 agents and 2 sub-agents.
        JsonNode m = form(token(A, M, "0002"), "/countinfo");
        assertEquals(m.toString(), 4, m.at("/data/agentCount").asInt());
        assertEquals(m.toString(), 2, m.at("/data/subAgentCount").asInt());
        // If an assertion above fails first, the delete by name prefix in data() still clears
        // these rows.
        jdbcTemplate.update("delete from agent where id in (?, ?)", A + 2, A + 3);
    }

    @Test
    public void agentLevelDictionary() throws Exception {
        // The level name carries the class prefix, so the name filter returns this row at index 0;
        // the endpoint is called with no token.
        jdbcTemplate.update("insert into level_configure(level, level_name) values (7505, 'AppAgentTest-gold')");
        JsonNode r = form(null, "/dictionary/agent-level/list", "name", "AppAgentTest");
        assertEquals(r.toString(), "AppAgentTest-gold", r.at("/data/content/0/levelName").asText());
    }
}
