/*
 * Exercises the agent and level endpoints through MockMvc with one back-office session that
 * carries a fixed set of permission codes. Before each test it removes rows left by earlier runs:
 * the users and role links reached through managers with the test phone prefix, then those
 * managers, then agents whose company name starts with AgentWebTest. It then writes the session's
 * own manager again. The deletes run from user_has_role to user to manager because each step finds
 * its rows through the table deleted after it. Tests build JSON bodies from strings and check both
 * the response envelope and the tables.
 */
package com.brivitra.agent.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import java.io.ByteArrayInputStream;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Agents: create, edit, audit, lists, reports and their export, levels (001 /agent, /level). */
public class AgentWebTest extends WebTestSupport {

    private static final long ME = 7_600_201L;
    private static final String PHONE = "13760000201";
    /**
     * Each permission code is handed to backOfficeSession as given. JUnit 4 creates a new instance
     * for each test, so each test gets a fresh session.
     */
    private final MockHttpSession session = backOfficeSession(ME, ME, "0001", "0002", "0003", "0004", "0005", "100055", "0039", "0910", "0911", "0912");

    @Before
    public void clean() {
        jdbcTemplate.update("delete from user_has_role where user_id in (select id from user where manager_id in (select id from manager where mobile_phone like '1376000020%'))");
        jdbcTemplate.update("delete from user where manager_id in (select id from manager where mobile_phone like '1376000020%')");
        jdbcTemplate.update("delete from manager where mobile_phone like '1376000020%'");
        jdbcTemplate.update("delete from agent where company_name like 'AgentWebTest%'");
        // This manager's phone falls inside the deleted prefix, so the row is removed and written
        // again before every test.
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'AgentWebTest', '13760000209', 1, 1, 1)", ME, ME);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * Builds the create and edit body. flag is inserted without quotes, so callers pass a number
     * and agent("X", p, 1) yields "flag":1.
     */
    private String agent(String name, String phone, Object flag) {
        return "{\"agentCommon\":{\"companyName\":\"" + name + "\",\"contact\":\"c\",\"contactPhone\":\"" + phone
                + "\",\"level\":1,\"province\":1,\"city\":2,\"address\":\"a\",\"flag\":" + flag + ",\"payProrata\":0.5}}";
    }

    @Test
    public void agentIsCreatedAuditedAndListed() throws Exception {
        mockMvc.perform(json("/agent/create", agent("AgentWebTest-a", PHONE, 1))).andExpect(jsonPath("$.success").value(true));
        long id = jdbcTemplate.queryForObject("select id from agent where company_name = 'AgentWebTest-a'", Long.class);
        // A newly created agent starts with status 1.
        assertEquals(1, (int) jdbcTemplate.queryForObject("select status from agent where id = ?", Integer.class, id));
        // Auditing with flag 0 moves the status from 1 to 2 and leaves exactly one user for the
        // manager with the contact phone.
        mockMvc.perform(json("/agent/audit-all", "{\"agentCommon\":{\"id\":" + id + ",\"flag\":0}}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(2, (int) jdbcTemplate.queryForObject("select status from agent where id = ?", Integer.class, id));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from user u join manager m on m.id = u.manager_id where m.mobile_phone = ?", Integer.class, PHONE));
        mockMvc.perform(post("/agent/info-all").session(session).param("id", "" + id))
                .andExpect(jsonPath("$.data.companyName").value("AgentWebTest-a")).andExpect(jsonPath("$.data.contactPhone").value(PHONE));
        // The search expects the agent, now at status 2, to be listed with its signed status text.
        mockMvc.perform(json("/agent/search-all", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"agentCommon\":{\"companyName\":\"AgentWebTest-a\"}}"))
                .andExpect(jsonPath("$.data.agentCommons[0].statusText").value("已签约"));
    }

    @Test
    public void agentIsEditedAndADuplicateIsRefused() throws Exception {
        mockMvc.perform(json("/agent/create", agent("AgentWebTest-b", "13760000202", 0))).andExpect(jsonPath("$.success").value(true));
        long id = jdbcTemplate.queryForObject("select id from agent where company_name = 'AgentWebTest-b'", Long.class);
        // A second create with an existing company name is refused even with a new phone.
        mockMvc.perform(json("/agent/create", agent("AgentWebTest-b", "13760000203", 0))).andExpect(jsonPath("$.success").value(false));
        // A create whose contact phone is '123' is refused as well.
        mockMvc.perform(json("/agent/create", agent("AgentWebTest-c", "123", 0))).andExpect(jsonPath("$.success").value(false));
        // The edit body is the create body with the id spliced in front of companyName by text
        // replace.
        mockMvc.perform(json("/agent/edit-all", agent("AgentWebTest-b2", "13760000204", 0).replace("{\"companyName", "{\"id\":" + id + ",\"companyName")))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals("AgentWebTest-b2", jdbcTemplate.queryForObject("select company_name from agent where id = ?", String.class, id));
        // Changing the contact phone also changes the mobile phone of the manager tied to the
        // agent.
        assertEquals("13760000204", jdbcTemplate.queryForObject("select mobile_phone from manager where agent_id = ?", String.class, id));
    }

    @Test
    public void reportsAreListedAndExported() throws Exception {
        // The agent is inserted directly with status 2 and prorata 0.3, which the report returns
        // as wxprorata.
        jdbcTemplate.update("insert into agent (id, manager_id, term, company_name, level, status, prorata) values (?, 0, 0, 'AgentWebTest-r', 1, 2, 0.3)", ME + 5);
        mockMvc.perform(json("/agent/agent-reports", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"agentReportsCommon\":{\"agentName\":\"AgentWebTest-r\"}}"))
                .andExpect(jsonPath("$.data.agentReportsCommons[0].agentName").value("AgentWebTest-r"))
                .andExpect(jsonPath("$.data.agentReportsCommons[0].wxprorata").value(0.3));
        // The export takes form parameters with a dotted name instead of a JSON body and returns
        // an .xls workbook, read here with HSSF.
        byte[] xls = mockMvc.perform(post("/agent/reports/export").session(session).param("agentReportsCommon.agentName", "AgentWebTest-r"))
                .andReturn().getResponse().getContentAsByteArray();
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        // The agent is expected on row index 1, with its name in cell 1 and the prorata as the
        // text '0.3' in cell 7.
        assertEquals("AgentWebTest-r", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("0.3", sheet.getRow(1).getCell(7).getStringCellValue());
    }

    @Test
    public void levelIsRenamedAndListed() throws Exception {
        // A level row with a fixed id gives the rename a known target.
        jdbcTemplate.update("replace into level_configure (id, level, level_name, prorata) values (?, 9, 'AgentWebTest', 0.1)", ME);
        mockMvc.perform(json("/level/update", "{\"id\":" + ME + ",\"levelName\":\"AgentWebTest-2\"}")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/level/search-id").session(session).param("id", "" + ME)).andExpect(jsonPath("$.data.agentLevelCommon.levelName").value("AgentWebTest-2"));
        // The JsonPath filter picks this id's level out of the whole list, so its position in the
        // list does not matter.
        mockMvc.perform(post("/level/search-level").session(session)).andExpect(jsonPath("$.data.agentLevelCommons[?(@.id == " + ME + ")].levelName").value("AgentWebTest-2"));
    }

    @Test
    public void customerServiceSeesOnlyTheAgentsItServes() throws Exception {
        // One agent is served by ME and the other by a different customer-service id.
        jdbcTemplate.update("insert into agent (id, manager_id, term, company_name, level, status, customer_service_id) values (?, 0, 0, 'AgentWebTest-cs', 1, 2, ?)", ME + 1, ME);
        jdbcTemplate.update("insert into agent (id, manager_id, term, company_name, level, status, customer_service_id) values (?, 0, 0, 'AgentWebTest-other', 1, 2, ?)", ME + 2, ME + 9);
        // This session carries only the code 0029.
        MockHttpSession service = backOfficeSession(ME, ME, "0029");
        mockMvc.perform(post("/agent/customer-service/info-self").session(service).param("id", "" + (ME + 1))).andExpect(jsonPath("$.data.companyName").value("AgentWebTest-cs"));
        // Asking for an agent served by another customer-service id is refused.
        mockMvc.perform(post("/agent/customer-service/info-self").session(service).param("id", "" + (ME + 2))).andExpect(jsonPath("$.success").value(false));
    }
}
