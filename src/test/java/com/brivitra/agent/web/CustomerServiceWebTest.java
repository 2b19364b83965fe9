/*
 * Drives the customer-service endpoints through MockMvc: creating an account and checking the
 * manager and user rows it writes, reading its info, resetting its password, cancelling it,
 * listing the agents it serves for the cancel screen, and refusing a create that has no sex field.
 * clean() first removes every role link, user and manager row tied to the test phone prefix, in
 * that order because each delete finds its rows through the next table. It then re-seeds the
 * owning agent and that agent's own manager.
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

/** Customer-service accounts: create with a login, info, password reset, cancel (001 /customer-service). */
public class CustomerServiceWebTest extends WebTestSupport {

    private static final long ME = 7_600_451L;
    /**
     * The session carries these codes; the cancel-info test builds a separate session with its own
     * code instead.
     */
    private final MockHttpSession session = backOfficeSession(ME, ME, "0701", "0702", "0706", "0707", "0710");

    @Before
    public void clean() {
        // Must run before the user delete, because its subquery finds user ids through
        // user.manager_id, and those user rows would already be gone.
        jdbcTemplate.update("delete from user_has_role where user_id in (select id from user where manager_id in (select id from manager where mobile_phone like '1376000045%'))");
        jdbcTemplate.update("delete from user where manager_id in (select id from manager where mobile_phone like '1376000045%')");
        jdbcTemplate.update("delete from manager where mobile_phone like '1376000045%'");
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'CustomerServiceWebTest', 1, 2)", ME);
        // Plain insert rather than replace: its phone matches the prefix, so the manager delete
        // above has already removed any earlier copy.
        jdbcTemplate.update("insert into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'CustomerServiceWebTest', '13760000459', 1, 0, 1)", ME, ME);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void customerServiceIsCreatedWithALoginResetAndCancelled() throws Exception {
        mockMvc.perform(json("/customer-service/create", "{\"customerServiceCommon\":{\"name\":\"CustomerServiceWebTest-a\",\"mobilePhone\":\"13760000451\",\"email\":\"cs@example.com\",\"sex\":0,\"enable\":0,\"role\":1}}"))
                .andExpect(jsonPath("$.success").value(true));
        long id = jdbcTemplate.queryForObject("select id from manager where mobile_phone = '13760000451'", Long.class);
        // The created account is stored with type 2, while the agent's own manager seeded in
        // clean() has type 1.
        assertEquals(2, (int) jdbcTemplate.queryForObject("select type from manager where id = ?", Integer.class, id));
        mockMvc.perform(post("/customer-service/info").session(session).param("id", "" + id)).andExpect(jsonPath("$.data.name").value("CustomerServiceWebTest-a"));
        mockMvc.perform(post("/customer-service/reset-pass").session(session).param("id", "" + id).param("password", "cs123456")).andExpect(jsonPath("$.success").value(true));
        // The password is stored as the MD5 hex of the plain text.
        assertEquals(DigestUtils.md5Hex("cs123456"), jdbcTemplate.queryForObject("select password from user where manager_id = ?", String.class, id));
        mockMvc.perform(post("/customer-service/cancel").session(session).param("id", "" + id)).andExpect(jsonPath("$.success").value(true));
        // Cancel keeps the user row and sets its enable column to 1.
        assertEquals(1, (int) jdbcTemplate.queryForObject("select enable from user where manager_id = ?", Integer.class, id));
    }

    @Test
    public void cancelInfoNamesTheCustomerServicesAgents() throws Exception {
        jdbcTemplate.update("insert into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'CustomerServiceWebTest-cs', '13760000458', 1, 0, 2)", ME + 1, ME);
        // Makes the second manager row the agent's customer service, so cancel/info for that
        // manager should list this agent by company name.
        jdbcTemplate.update("update agent set customer_service_id = ? where id = ?", ME + 1, ME);
        mockMvc.perform(post("/customer-service/cancel/info").session(backOfficeSession(ME, ME, "0705")).param("id", "" + (ME + 1)))
                .andExpect(jsonPath("$.data.agents[0].companyName").value("CustomerServiceWebTest"));
    }

    @Test
    public void customerServiceWithoutSexIsRefused() throws Exception {
        mockMvc.perform(json("/customer-service/create", "{\"customerServiceCommon\":{\"name\":\"CustomerServiceWebTest-b\",\"mobilePhone\":\"13760000452\",\"email\":\"cs@example.com\",\"enable\":0,\"role\":1}}"))
                .andExpect(jsonPath("$.success").value(false));
        // A refused create writes no manager row for its phone.
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from manager where mobile_phone = '13760000452'", Integer.class));
    }
}
