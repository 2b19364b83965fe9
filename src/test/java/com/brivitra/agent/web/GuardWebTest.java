/*
 * Exercises the request guards through /agent/info-all. No session and an unknown token both yield
 * the same error code, and a session lacking the endpoint's permission code yields another. A
 * token found in Redis loads a user whose role grants component code 0004, so the call succeeds.
 * The last test then reuses the same MockHttpSession without a token, showing that the login is
 * kept in the session.
 */
package com.brivitra.agent.web;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** The back-office guards: LoginInterceptor (session or Redis token) and PermissionsInterceptor. */
public class GuardWebTest extends WebTestSupport {

    private static final long ME = 7_600_951L;

    @Test
    public void noSessionAndNoTokenIsNotLoggedIn() throws Exception {
        mockMvc.perform(post("/agent/info-all").param("id", "1")).andExpect(jsonPath("$.err_code").value("000006"));
        mockMvc.perform(post("/agent/info-all").param("id", "1").header("token", "GuardWebTest-unknown")).andExpect(jsonPath("$.err_code").value("000006"));
    }

    @Test
    public void sessionWithoutTheEndpointsCodeIsRefused() throws Exception {
        // The session holds only code 0001, which does not cover /agent/info-all.
        mockMvc.perform(post("/agent/info-all").param("id", "1").session(backOfficeSession(ME, ME, "0001"))).andExpect(jsonPath("$.err_code").value("000002"));
    }

    @Test
    public void tokenInRedisLoadsTheUserAndItsComponents() throws Exception {
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'GuardWebTest', 1, 2)", ME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'GuardWebTest', '13760000951', 1, 0, 1)", ME, ME);
        // The username must equal the one in the Redis JSON value; this test never uses the stored
        // password.
        jdbcTemplate.update("replace into user (id, creator, manager_id, username, password, enable) values (?, 0, ?, 'GuardWebTest', ?, 1)", ME, ME, DigestUtils.md5Hex("x"));
        jdbcTemplate.update("replace into agent_role (id, code, name) values (?, 'GuardWebTest', 'GuardWebTest')", ME);
        jdbcTemplate.update("replace into user_has_role (role_id, user_id) values (?, ?)", ME, ME);
        jdbcTemplate.update("replace into component (id, parent_id, name, code, is_index, state, menu_sort) values (?, 0, 'GuardWebTest', '0004', 0, '1', 1)", ME);
        jdbcTemplate.update("replace into role_has_component (component_id, role_id) values (?, ?)", ME, ME);
        // The token header is the Redis key, and the value is JSON naming the user.
        stringRedisTemplate.opsForValue().set("GuardWebTest-token", "{\"username\":\"GuardWebTest\"}");
        MockHttpSession session = new MockHttpSession();
        mockMvc.perform(post("/agent/info-all").param("id", "" + ME).header("token", "GuardWebTest-token").session(session))
                .andExpect(jsonPath("$.data.companyName").value("GuardWebTest"));
        // No token header here, so the user must come from what the first request stored in the
        // same session.
        mockMvc.perform(post("/user/myself").session(session)).andExpect(jsonPath("$.data.managerId").value(ME));
    }
}
