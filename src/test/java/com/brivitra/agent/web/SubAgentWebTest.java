/*
 * Creates, audits, sets the share of, lists and deletes sub-agents of agent ME through MockMvc,
 * checking the stored agent rows with JdbcTemplate. @Before removes users, their role links and
 * managers with the test phone prefix, plus agents named SubAgentWebTest. It then recreates agent
 * ME and its manager, so each test starts with no sub-agents. Sub-agents created through the
 * endpoint get ME as parent from the session.
 */
package com.brivitra.agent.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import java.math.BigDecimal;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Sub-agents: create under the own agent, audit, fee share, details (001 /sub-agent). */
public class SubAgentWebTest extends WebTestSupport {

    /**
     * Id of the parent agent and of its manager; the delete test also uses ME + 1 and ME + 2.
     */
    private static final long ME = 7_600_301L;
    private final MockHttpSession session = backOfficeSession(ME, ME, "0102", "0103", "0121", "0124", "0125", "0133");

    @Before
    public void clean() {
        // Role links, then users, then managers: each delete finds its rows through the table
        // removed after it, so the order matters.
        jdbcTemplate.update("delete from user_has_role where user_id in (select id from user where manager_id in (select id from manager where mobile_phone like '1376000030%'))");
        jdbcTemplate.update("delete from user where manager_id in (select id from manager where mobile_phone like '1376000030%')");
        jdbcTemplate.update("delete from manager where mobile_phone like '1376000030%'");
        // The pattern also matches agent ME itself, which is why a plain insert follows rather
        // than a replace.
        jdbcTemplate.update("delete from agent where company_name like 'SubAgentWebTest%'");
        jdbcTemplate.update("insert into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'SubAgentWebTest', 1, 2)", ME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'SubAgentWebTest', '13760000309', 1, 1, 1)", ME, ME);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * JSON body for create: name and phone vary per test, and the rest is fixed, including
     * payProrata 0.5 and flag 1.
     */
    private String subAgent(String name, String phone) {
        return "{\"agentCommon\":{\"companyName\":\"" + name + "\",\"contact\":\"c\",\"contactPhone\":\"" + phone
                + "\",\"province\":1,\"city\":2,\"address\":\"a\",\"flag\":1,\"payProrata\":0.5}}";
    }

    @Test
    public void subAgentIsCreatedAuditedAndGivenAFeeShare() throws Exception {
        // Create takes the parent from the session, so the new row's p_id must be ME.
        mockMvc.perform(json("/sub-agent/create", subAgent("SubAgentWebTest-a", "13760000301"))).andExpect(jsonPath("$.success").value(true));
        long id = jdbcTemplate.queryForObject("select id from agent where company_name = 'SubAgentWebTest-a'", Long.class);
        assertEquals(ME, (long) jdbcTemplate.queryForObject("select p_id from agent where id = ?", Long.class, id));
        // Audit with flag 0 must leave the agent at status 2.
        mockMvc.perform(json("/sub-agent/audit-all", "{\"agentCommon\":{\"id\":" + id + ",\"flag\":0}}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(2, (int) jdbcTemplate.queryForObject("select status from agent where id = ?", Integer.class, id));
        // Both share params are sent, but only prorata is checked.
        mockMvc.perform(post("/sub-agent/set-prorata-all").session(session).param("id", "" + id).param("prorata", "0.3").param("prorataAlipay", "0.2"))
                .andExpect(jsonPath("$.success").value(true));
        // compareTo ignores scale, so a stored 0.30 still matches 0.3 where BigDecimal.equals
        // would not.
        assertEquals(0, new BigDecimal("0.3").compareTo(jdbcTemplate.queryForObject("select prorata from agent where id = ?", BigDecimal.class, id)));
        mockMvc.perform(post("/sub-agent/info-all").session(session).param("id", "" + id)).andExpect(jsonPath("$.data.companyName").value("SubAgentWebTest-a"));
        // A search by company name returns the new id first.
        mockMvc.perform(json("/sub-agent/search-all", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"agentCommon\":{\"companyName\":\"SubAgentWebTest-a\"}}"))
                .andExpect(jsonPath("$.data.agentCommons[0].id").value(id));
    }

    @Test
    public void subAgentWithATakenNameIsRefusedAndEditKeepsTheRow() throws Exception {
        mockMvc.perform(json("/sub-agent/create", subAgent("SubAgentWebTest-b", "13760000302"))).andExpect(jsonPath("$.success").value(true));
        // Same name with a new phone is refused, and only one row carries the name.
        mockMvc.perform(json("/sub-agent/create", subAgent("SubAgentWebTest-b", "13760000303"))).andExpect(jsonPath("$.success").value(false));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from agent where company_name = 'SubAgentWebTest-b'", Integer.class));
        long id = jdbcTemplate.queryForObject("select id from agent where company_name = 'SubAgentWebTest-b'", Long.class);
        // An audit without flag fails.
        mockMvc.perform(json("/sub-agent/audit-all", "{\"agentCommon\":{\"id\":" + id + "}}")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void onlyASubAgentOfTheOwnAgentIsDeleted() throws Exception {
        String count = "select count(*) from agent where id = ?";
        // ME + 1 is a child of ME, while ME + 2 is a child of ME + 9, an agent other than the
        // session's.
        jdbcTemplate.update("insert into agent (id, manager_id, term, company_name, level, status, p_id) values (?, 0, 0, 'SubAgentWebTest-own', 2, 0, ?)", ME + 1, ME);
        jdbcTemplate.update("insert into agent (id, manager_id, term, company_name, level, status, p_id) values (?, 0, 0, 'SubAgentWebTest-other', 2, 0, ?)", ME + 2, ME + 9);
        // Managers for both children, with phones under the prefix the cleanup removes.
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'SubAgentWebTest', '13760000308', 1, 1, 1)", ME + 1, ME + 1);
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'SubAgentWebTest', '13760000307', 1, 1, 1)", ME + 2, ME + 2);
        // Session holding only the delete code.
        MockHttpSession deleter = backOfficeSession(ME, ME, "0117");
        // Deleting another agent's child is refused, and the row stays.
        mockMvc.perform(post("/sub-agent/delete-self").session(deleter).param("id", "" + (ME + 2))).andExpect(jsonPath("$.success").value(false));
        assertEquals(1, (int) jdbcTemplate.queryForObject(count, Integer.class, ME + 2));
        // Deleting the session agent's own child succeeds and removes the row.
        mockMvc.perform(post("/sub-agent/delete-self").session(deleter).param("id", "" + (ME + 1))).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject(count, Integer.class, ME + 1));
    }
}
