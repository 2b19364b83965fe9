/*
 * Drives the pay-poster and config-ticketing endpoints through the inherited mockMvc with one
 * session, then checks the JSON responses and, through jdbcTemplate, the stored rows. The @Before
 * method resets the rows the tests read, all keyed by ID: a manager, no ticketing config, and one
 * pay_entry and one pay_status row. Each test then relies only on those rows and on what its own
 * earlier requests wrote.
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

/** Post-payment ads, pay posters, ticketing and order settings (001 /advertising, /pay-poster, /config-ticketing, /config). */
public class ExtensionWebTest extends WebTestSupport {

    /**
     * Used as manager id, agent id and row id in every table touched here, so cleanup by ID
     * affects only this class's rows.
     */
    private static final long ID = 7_700_300L;
    /**
     * Every request in this class goes through this session, either through json or through an
     * explicit .session(session).
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "171001", "171002", "171003", "171004", "1840", "1841");

    @Before
    public void rows() {
        // replace into makes setup repeatable across runs; the pay_entry value 77 and the
        // pay_status name set below are read back by the order-settings test.
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, 'ExtensionWebTest', 1)", ID, ID);
        // With no ticketing row left for this manager, the create test's single-row query can only
        // find the row that test inserts.
        jdbcTemplate.update("delete from config_ticketing where manager_id = ?", ID);
        jdbcTemplate.update("replace into pay_entry (id, name, value) values (?, 'ExtensionWebTest-entry', 77)", ID);
        jdbcTemplate.update("replace into pay_status (id, name, value) values (?, 'ExtensionWebTest-status', 78)", ID);
    }

    /**
     * All JSON POSTs share the session and the content type, so the controller sees the same
     * back-office caller every time.
     */
    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void payPosterIsPublishedShownAndStopped() throws Exception {
        // The request sends no payEntry, yet info is expected to report 0 for it.
        mockMvc.perform(json("/pay-poster/update", "{\"status\":0,\"posterUrl\":\"http://shop/ExtensionWebTest\",\"posterOss\":\"poster/ExtensionWebTest.png\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/pay-poster/info").session(session))
                .andExpect(jsonPath("$.data.posterUrl").value("http://shop/ExtensionWebTest")).andExpect(jsonPath("$.data.payEntry").value(0));
        // The update response is not read for an id, so the poster id comes from the info
        // response. It is needed for the search-list filter and for stop-show.
        long id = objectMapper.readTree(mockMvc.perform(post("/pay-poster/info").session(session)).andReturn().getResponse().getContentAsString()).at("/data/id").asLong();
        mockMvc.perform(post("/pay-poster/search-list").session(session))
                .andExpect(jsonPath("$.data.items[?(@.id == " + id + ")].posterOss").value("poster/ExtensionWebTest.png"));
        mockMvc.perform(json("/pay-poster/stop-show", "{\"id\":" + id + "}")).andExpect(jsonPath("$.success").value(true));
        // After stop-show, info reports status 1 for the poster that was published with status 0.
        mockMvc.perform(post("/pay-poster/info").session(session)).andExpect(jsonPath("$.data.status").value(1));
        // An id of -1 matches no poster, so stop-show reports failure.
        mockMvc.perform(json("/pay-poster/stop-show", "{\"id\":-1}")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void ticketingIsSavedAndShownWithOrderSettings() throws Exception {
        // A seeded row with font_size 10 and the same id forces the update path. The later value
        // of 14 shows the row was changed rather than a new one added. The body uses the
        // snake_case key font_size.
        jdbcTemplate.update("insert into config_ticketing (id, manager_id, text, font_size) values (?, ?, 'x', 10)", ID, ID);
        mockMvc.perform(json("/config-ticketing/updateOrCreate", "{\"id\":" + ID + ",\"text\":\"ExtensionWebTest\",\"font_size\":14,\"font\":\"serif\",\"icon\":\"icon/t.png\"}"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(14, (int) jdbcTemplate.queryForObject("select font_size from config_ticketing where manager_id = ?", Integer.class, ID));
        mockMvc.perform(post("/config-ticketing/search").session(session)).andExpect(jsonPath("$.data.id").exists());
        // The id filters pick this class's seeded pay_entry and pay_status rows out of whatever
        // other rows those tables hold.
        mockMvc.perform(post("/config/ticketing/info").session(session))
                .andExpect(jsonPath("$.data.configPayEnter[?(@.id == " + ID + ")].value").value(77))
                .andExpect(jsonPath("$.data.configPayCompleteStatus[?(@.id == " + ID + ")].name").value("ExtensionWebTest-status"));
    }

    @Test
    public void ticketingWithoutIdIsCreated() throws Exception {
        // With no id in the body a new row is created under the session's manager, and it is found
        // by manager_id together with the new text.
        mockMvc.perform(json("/config-ticketing/updateOrCreate", "{\"text\":\"ExtensionWebTest-new\",\"font_size\":9,\"font\":\"serif\"}"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(9, (int) jdbcTemplate.queryForObject("select font_size from config_ticketing where manager_id = ? and text = 'ExtensionWebTest-new'", Integer.class, ID));
    }
}
