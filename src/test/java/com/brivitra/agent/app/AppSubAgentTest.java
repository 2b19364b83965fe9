/*
 * Walks the sub-agent lifecycle through the app endpoints as top agent A with manager id M. data()
 * clears every agent whose company name starts with AppSubAgentTest, together with its manager,
 * user and user-role rows, and then reinserts A. create() posts the map built by vo() and finds
 * the new agent by company name. Each test therefore uses its own name and phone, and the later
 * assertions work on that id.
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

/** App sub-agents: create, update, submit and audit, share ratio, delete, list and info (/app/sub-agent). */
public class AppSubAgentTest extends AppTestSupport {

    static final long M = 7_505_200L;
    static final long A = 7_505_300L;

    private String t;

    @Before
    public void data() throws Exception {
        // Dependents go first: user_has_role is found through user, user through manager and
        // manager through agent, so a reversed order would leave rows unreachable.
        jdbcTemplate.update("delete from user_has_role where user_id in (select id from user where manager_id in (select id from manager where agent_id in (select id from agent where company_name like 'AppSubAgentTest%')))");
        jdbcTemplate.update("delete from user where manager_id in (select id from manager where agent_id in (select id from agent where company_name like 'AppSubAgentTest%'))");
        jdbcTemplate.update("delete from manager where agent_id in (select id from agent where company_name like 'AppSubAgentTest%')");
        jdbcTemplate.update("delete from agent where company_name like 'AppSubAgentTest%'");
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, term, create_time)"
                + " values (?, 'AppSubAgentTest-top', 'c', '17505200001', 1, 2, ?, 1, now())", A, M);
        t = token(A, M, "0003", "001012", "001016", "001018", "001020", "001022", "001024", "001025", "001026");
    }

    /**
     * Every sub-agent is built at level 0 with the same contact; only the name and phone vary.
     */
    private Map<String, Object> vo(String name, String phone) {
        Map<String, Object> vo = new HashMap<>();
        vo.put("companyName", name);
        vo.put("contact", "s");
        vo.put("contactPhone", phone);
        vo.put("level", 0);
        return vo;
    }

    private long create(String name, String phone) throws Exception {
        JsonNode r = json(t, "/app/sub-agent/create-agent-its", vo(name, phone));
        assertTrue(r.toString(), r.get("success").asBoolean());
        // Looking up by name needs names to be unique, which the duplicate check in the first test
        // enforces.
        return jdbcTemplate.queryForObject("select id from agent where company_name = ?", Long.class, name);
    }

    @Test
    public void createsSubAgentUnderOwnAgentAndRefusesDuplicate() throws Exception {
        long id = create("AppSubAgentTest-a", "17505200011");
        // The new agent gets p_id A, and its manager row takes the contact phone as mobile_phone.
        assertEquals(Long.valueOf(A), jdbcTemplate.queryForObject("select p_id from agent where id = ?", Long.class, id));
        assertEquals("17505200011", jdbcTemplate.queryForObject("select mobile_phone from manager where agent_id = ?", String.class, id));
        // The phone differs but the name repeats, and this alone is refused.
        assertEquals("渠道商名称或联系人手机已存在", msg(json(t, "/app/sub-agent/create-agent-its", vo("AppSubAgentTest-a", "17505200099"))));
    }

    @Test
    public void listsAndShowsOwnSubAgents() throws Exception {
        long id = create("AppSubAgentTest-l", "17505200012");
        JsonNode list = form(t, "/app/sub-agent/list-agent-its", "name", "AppSubAgentTest-l");
        assertEquals(list.toString(), 1, list.at("/data/total").asInt());
        assertEquals(id, list.at("/data/list/0/id").asLong());
        JsonNode info = form(t, "/app/sub-agent/info-agent-its/" + id);
        assertEquals(info.toString(), "AppSubAgentTest-l", info.at("/data/companyName").asText());
    }

    @Test
    public void updatesSubmitsAuditsAndSetsProrata() throws Exception {
        long id = create("AppSubAgentTest-u", "17505200013");
        Map<String, Object> vo = vo("AppSubAgentTest-u", "17505200014");
        vo.put("id", id);
        // The update writes the new phone, 17505200014, through to the manager row.
        assertTrue(json(t, "/app/sub-agent/update-agent-its", vo).get("success").asBoolean());
        assertEquals("17505200014", jdbcTemplate.queryForObject("select mobile_phone from manager where agent_id = ?", String.class, id));

        // Submitting moves the status to 1, and an audit with pass 1 moves it to 2 and creates
        // exactly one user for the agent's manager.
        assertTrue(form(t, "/app/sub-agent/submit-audit-agent-its/" + id).get("success").asBoolean());
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select status from agent where id = ?", Integer.class, id));
        JsonNode audit = form(t, "/app/sub-agent/audit-all", "id", id, "pass", 1);
        assertTrue(audit.toString(), audit.get("success").asBoolean());
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("select status from agent where id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(
                "select count(*) from user where manager_id = (select id from manager where agent_id = ?)", Integer.class, id));

        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        p.put("prorata", 0.3);
        // 0.3 is stored; 0.7 is then refused with the 0-0.6 range message.
        assertTrue(json(t, "/app/sub-agent/set-prorata-agent-its", p).get("success").asBoolean());
        assertEquals(0.3, jdbcTemplate.queryForObject("select prorata from agent where id = ?", Double.class, id), 0.0001);
        p.put("prorata", 0.7);
        assertEquals("分成比例必须在0-0.6之间", msg(json(t, "/app/sub-agent/set-prorata-agent-its", p)));
    }

    @Test
    public void deletesSavedSubAgentButNotAnotherAgents() throws Exception {
        long id = create("AppSubAgentTest-d", "17505200015");
        // This agent has p_id 1, not A, so deleting it through A's token is refused while A's own
        // sub-agent is deleted.
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, p_id, term)"
                + " values (?, 'AppSubAgentTest-other', 'o', '17505200016', 0, 0, 1, 1, 0)", A + 1);
        assertFalse(form(t, "/app/sub-agent/delete-agent-its/" + (A + 1)).get("success").asBoolean());
        assertTrue(form(t, "/app/sub-agent/delete-agent-its/" + id).get("success").asBoolean());
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from agent where id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from agent where id = ?", Integer.class, A + 1));
    }
}
