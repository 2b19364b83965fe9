/*
 * Checks through MockMvc that bonus rates saved for an agent and its sub-agent land in the agent
 * table's bonus_rate column and are read back by the matching search endpoints, and that a save
 * naming an unknown agent or no agent reports failure. Before each test, agents() re-seeds a
 * parent agent row and a child row whose p_id points at it, so results do not depend on earlier
 * runs.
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

/** Bonus (抽成) rates of agents and sub-agents (001 /agent-bonus-rate, /sub-agent-bonus-rate). */
public class BonusRateWebTest extends WebTestSupport {

    /**
     * Id of the parent agent, from which the session is built; ME + 1 is its sub-agent.
     */
    private static final long ME = 7_600_601L;
    private final MockHttpSession session = backOfficeSession(ME, ME, "0309", "0311", "0313", "0315");

    @Before
    public void agents() {
        // replace into overwrites any row left with the same id, so rows changed by an earlier run
        // start again from these values.
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'BonusRateWebTest', 1, 2)", ME);
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status, p_id) values (?, 0, 0, 'BonusRateWebTest-sub', 0, 2, ?)", ME + 1, ME);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private BigDecimal stored(long id) {
        return jdbcTemplate.queryForObject("select bonus_rate from agent where id = ?", BigDecimal.class, id);
    }

    @Test
    public void agentAndSubAgentBonusRatesAreSavedAndRead() throws Exception {
        mockMvc.perform(json("/agent-bonus-rate/save-agent-bonus-rate-all", "{\"agentId\":" + ME + ",\"bonusRate\":0.15}")).andExpect(jsonPath("$.success").value(true));
        // compareTo is used rather than equals because BigDecimal equals also compares scale, so a
        // stored 0.1500 still matches 0.15.
        assertEquals(0, new BigDecimal("0.15").compareTo(stored(ME)));
        mockMvc.perform(post("/agent-bonus-rate/search-agent-bonus-rate-all").session(session).param("agentId", "" + ME)).andExpect(jsonPath("$.data").value(0.15));
        mockMvc.perform(json("/sub-agent-bonus-rate/save-sub-agent-bonus-rate-all", "{\"agentId\":" + (ME + 1) + ",\"bonusRate\":0.25}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, new BigDecimal("0.25").compareTo(stored(ME + 1)));
        mockMvc.perform(post("/sub-agent-bonus-rate/search-sub-agent-bonus-rate-all").session(session).param("subAgentId", "" + (ME + 1))).andExpect(jsonPath("$.data").value(0.25));
    }

    @Test
    public void bonusRateForAnUnknownAgentIsRefused() throws Exception {
        // 7600699 is not seeded by this class, and the second request leaves agentId out entirely;
        // both must answer success false.
        mockMvc.perform(json("/agent-bonus-rate/save-agent-bonus-rate-all", "{\"agentId\":7600699,\"bonusRate\":0.15}")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(json("/agent-bonus-rate/save-agent-bonus-rate-all", "{\"bonusRate\":0.15}")).andExpect(jsonPath("$.success").value(false));
    }
}
