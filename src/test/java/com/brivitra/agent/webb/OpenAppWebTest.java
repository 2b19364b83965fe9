/*
 * Tests the open_application lifecycle (add, update, detail, key reset, start, shut-down, reorder,
 * list) and the search, info and audit of merchant applications. The @Before method ensures the
 * manager exists, clears open_application rows whose name starts with NAME, and seeds one merchant
 * with one merchant_application in status 1. The add helper creates an application through the
 * endpoint and then reads its id back by name, so later steps depend on names staying unique.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Open applications and merchants' applications to them (001 /open-application, /application). */
public class OpenAppWebTest extends WebTestSupport {

    private static final long ID = 7_700_400L;
    private static final String NAME = "OpenAppWebTest";
    /**
     * Codes granted to the session used by every request in this class.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "1801", "1802", "1803", "1804", "1805", "1806", "1807", "1808", "1501", "1502", "1503");

    @Before
    public void rows() {
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, ?, 1)", ID, ID, NAME);
        // The prefix match removes every suffix used here: -a, -b, -a2 and -x.
        jdbcTemplate.update("delete from open_application where name like ?", NAME + "%");
        jdbcTemplate.update("replace into merchant (id, name) values (?, ?)", ID, NAME + "-mer");
        // Status 1 is what the search shows with the auditing label; the audit test moves it to 2.
        jdbcTemplate.update("replace into merchant_application (id, merchant_id, application_name, appid, status, is_show, application_picture) values (?, ?, ?, 'wxapp7', 1, 0, 'pic/o.png')", ID, ID, NAME + "-app");
    }

    /** The applications made here would show in every app user's extended application list. */
    @After
    public void noApplicationsLeft() {
        jdbcTemplate.update("delete from open_application where name like ?", NAME + "%");
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * The id is read by name because the response is only checked as non-empty; queryForObject
     * fails unless exactly one row has that name.
     */
    private long add(String suffix) throws Exception {
        mockMvc.perform(json("/open-application/add", "{\"name\":\"" + NAME + suffix + "\",\"displayTerminal\":1,\"icon\":\"icon/o.png\",\"url\":\"http://app/" + suffix + "\"}"))
                .andExpect(jsonPath("$.data").isNotEmpty());
        return jdbcTemplate.queryForObject("select id from open_application where name = ?", Long.class, NAME + suffix);
    }

    @Test
    public void openApplicationIsAddedChangedStartedAndReordered() throws Exception {
        // After the update, application a is named with -a2, so a lookup by -a would no longer
        // find it.
        long a = add("-a"), b = add("-b");
        mockMvc.perform(json("/open-application/update", "{\"id\":" + a + ",\"name\":\"" + NAME + "-a2\",\"displayTerminal\":2,\"icon\":\"icon/o.png\",\"url\":\"http://app/a2\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/open-application/detail").session(session).param("id", "" + a))
                .andExpect(jsonPath("$.data.name").value(NAME + "-a2")).andExpect(jsonPath("$.data.creatorName").value(NAME));
        // The key is read before reset so the test can show it changed.
        String key = jdbcTemplate.queryForObject("select `key` from open_application where id = ?", String.class, a);
        mockMvc.perform(post("/open-application/reset-key").session(session).param("id", "" + a)).andExpect(jsonPath("$.success").value(true));
        assertNotEquals(key, jdbcTemplate.queryForObject("select `key` from open_application where id = ?", String.class, a));
        mockMvc.perform(post("/open-application/start").session(session).param("id", "" + a)).andExpect(jsonPath("$.success").value(true));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select status from open_application where id = ?", Integer.class, a));
        mockMvc.perform(post("/open-application/shut-down").session(session).param("id", "" + a)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select status from open_application where id = ?", Integer.class, a));
        // Each application gets the other's id as its new serial number, so a's serial_number
        // becomes b.
        mockMvc.perform(json("/open-application/modify-sequence", "[{\"id\":" + a + ",\"newSerialNumber\":" + b + "},{\"id\":" + b + ",\"newSerialNumber\":" + a + "}]"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(b, (long) jdbcTemplate.queryForObject("select serial_number from open_application where id = ?", Long.class, a));
        // The name filter "NAME-" matches both -a2 and -b, giving exactly 2 items.
        mockMvc.perform(json("/open-application/list", "{\"name\":\"" + NAME + "-\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items.length()").value(2));
    }

    @Test
    public void openApplicationWithoutUrlOrWithOneSerialIsRefused() throws Exception {
        // An add without url and icon is refused, and the count of 0 confirms no row was written.
        mockMvc.perform(json("/open-application/add", "{\"name\":\"" + NAME + "-x\",\"displayTerminal\":1}")).andExpect(jsonPath("$.success").value(false));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from open_application where name = ?", Integer.class, NAME + "-x"));
        // A sequence change listing a single application is refused.
        mockMvc.perform(json("/open-application/modify-sequence", "[{\"id\":1,\"newSerialNumber\":2}]")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void merchantApplicationIsSearchedShownAndAudited() throws Exception {
        mockMvc.perform(json("/application/search", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"agentMerchantApplicationVo\":{\"merName\":\"" + NAME + "-mer\"}}"))
                .andExpect(jsonPath("$.data.agentMerchantApplicationVos[0].applicationName").value(NAME + "-app"))
                .andExpect(jsonPath("$.data.agentMerchantApplicationVos[0].statusValue").value("审核中"));
        mockMvc.perform(post("/application/info").session(session).param("id", "" + ID)).andExpect(jsonPath("$.data.appid").value("wxapp7"));
        // Audit stores status 2 on the row; an unknown id, ID + 99, fails.
        mockMvc.perform(post("/application/audit").session(session).param("id", "" + ID).param("status", "2")).andExpect(jsonPath("$.success").value(true));
        assertEquals(2, (int) jdbcTemplate.queryForObject("select status from merchant_application where id = ?", Integer.class, ID));
        mockMvc.perform(post("/application/audit").session(session).param("id", "" + (ID + 99)).param("status", "2")).andExpect(jsonPath("$.success").value(false));
    }
}
