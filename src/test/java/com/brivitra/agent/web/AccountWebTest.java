/*
 * Drives the account endpoints through MockMvc against the database and Redis. Before each test,
 * one agent, manager, user, role and menu component are written under a single id, with the
 * password stored as the MD5 hex of a known text. Tests either log in through the form endpoint
 * with a fresh mock session or start from backOfficeSession. They then assert on the JSON envelope
 * and read back the user row, session attributes or Redis keys the endpoints wrote. Phone-code
 * keys are deleted first so the one-minute resend rule does not carry over between tests.
 */
package com.brivitra.agent.web;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.brivitra.agent.WebTestSupport;
import java.util.Map;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/** Log in / log out, password change and reset, captcha, phone code, app download page (001 /user, /captcha, /tel-code, /qrcode). */
public class AccountWebTest extends WebTestSupport {

    /**
     * One id serves as the agent, manager, user, role and component id, which keeps the links
     * between the seeded rows simple.
     */
    private static final long ID = 7_600_001L;
    /**
     * The username is also the manager's mobile phone, which the login, tel-code and
     * password-reset endpoints look up.
     */
    private static final String USER = "13760000001";

    @Before
    public void user() {
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'AccountWebTest', 1, 1)", ID);
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'AccountWebTest', ?, 1, 1, 1)", ID, ID, USER);
        // The password column holds the MD5 hex of the plain text, so the tests compare password()
        // with md5Hex of the expected text.
        jdbcTemplate.update("replace into user (id, creator, manager_id, username, password, enable) values (?, 0, ?, ?, ?, 1)", ID, ID, USER, DigestUtils.md5Hex("abc12345"));
        jdbcTemplate.update("replace into agent_role (id, code, name) values (?, 'AccountWebTest', 'AccountWebTest')", ID);
        // These two link rows give the user, through its role, component AWT-1, which
        // /user/priority/list is expected to return first.
        jdbcTemplate.update("replace into user_has_role (role_id, user_id) values (?, ?)", ID, ID);
        jdbcTemplate.update("replace into component (id, parent_id, name, code, is_index, state, menu_sort) values (?, 0, 'AccountWebTest', 'AWT-1', 1, '1', 1)", ID);
        jdbcTemplate.update("replace into role_has_component (component_id, role_id) values (?, ?)", ID, ID);
    }

    private String password() {
        // Reads the hash straight from the table so a test sees what an endpoint stored, not what
        // the session holds.
        return jdbcTemplate.queryForObject("select password from user where id = ?", String.class, ID);
    }

    @Test
    public void loginFillsSessionAndLogoutEmptiesIt() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // A successful login fills the mock session, so the following calls made with it are
        // authenticated.
        mockMvc.perform(post("/user/login").session(session).param("username", USER).param("password", "abc12345"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data.agentId").value(ID))
                .andExpect(jsonPath("$.data.managerId").value(ID)).andExpect(jsonPath("$.data.state").value("1"));
        mockMvc.perform(get("/user/priority/list").session(session)).andExpect(jsonPath("$.data[0].code").value("AWT-1"));
        mockMvc.perform(get("/user/information").session(session)).andExpect(jsonPath("$.data.agentName").value("AccountWebTest"));
        mockMvc.perform(post("/user/logout").session(session)).andExpect(jsonPath("$.success").value(true));
        // After logout the same session is refused by /user/myself with the error code 000006.
        mockMvc.perform(get("/user/myself").session(session)).andExpect(jsonPath("$.err_code").value("000006"));
    }

    @Test
    public void loginWithWrongPasswordLeavesNoUser() throws Exception {
        MockHttpSession session = new MockHttpSession();
        mockMvc.perform(post("/user/login").session(session).param("username", USER).param("password", "wrong999"))
                .andExpect(jsonPath("$.success").value(false));
        // A failed login must leave no 'session.user' attribute in the session.
        assertEquals(null, session.getAttribute("session.user"));
    }

    @Test
    public void updatePasswordStoresNewHashAndRefusesWrongOldOne() throws Exception {
        MockHttpSession session = backOfficeSession(ID, ID);
        // The body first gives a wrong old password. The second call swaps in the right one by
        // text replace, so both calls send the same new and confirmation values.
        String body = "{\"oldPassword\":\"bad00000\",\"newPassword\":\"new12345\",\"vailPassword\":\"new12345\"}";
        mockMvc.perform(post("/user/update-password").session(session).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.success").value(false));
        // The refused change must leave the stored hash as it was.
        assertEquals(DigestUtils.md5Hex("abc12345"), password());
        mockMvc.perform(post("/user/update-password").session(session).contentType(MediaType.APPLICATION_JSON).content(body.replace("bad00000", "abc12345")))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(DigestUtils.md5Hex("new12345"), password());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // forgetPwd-befor answers with the username when it is known.
        mockMvc.perform(get("/user/forgetPwd-befor").param("username", USER)).andExpect(jsonPath("$.data").value(USER));
        mockMvc.perform(get("/user/forgetPwd-code").session(session).param("phone", USER)).andExpect(jsonPath("$.success").value(true));
        // The code that would be texted is read from the session map 'codeMap' under 'code', so
        // the test needs no phone.
        String code = (String) ((Map<String, Object>) session.getAttribute("codeMap")).get("code");
        // Prefixing 'x' makes a code that cannot match, so the check fails.
        mockMvc.perform(get("/user/forgetPwd-iscode").session(session).param("code", "x" + code)).andExpect(jsonPath("$.success").value(false));
        // The reset runs in the same session that holds codeMap, with matching Password1 and
        // Password2.
        mockMvc.perform(get("/user/forgetPwd-update").session(session).param("code", code).param("Password1", "rst12345")
                .param("Password2", "rst12345").param("username", USER)).andExpect(jsonPath("$.success").value(true));
        assertEquals(DigestUtils.md5Hex("rst12345"), password());
    }

    @Test
    public void captchaIsCheckedAgainstTheCodeInRedis() throws Exception {
        MockHttpSession session = new MockHttpSession();
        String json = mockMvc.perform(get("/captcha/get").session(session))
                .andExpect(jsonPath("$.data.captchaImage").value(startsWith("data:image/png;base64,"))).andReturn().getResponse().getContentAsString();
        String token = objectMapper.readTree(json).path("data").path("captchaToken").asText();
        // The expected answer is kept under captcha:code:<session id>:<token>, so the test reads
        // it from Redis rather than from the image.
        String code = stringRedisTemplate.opsForValue().get("captcha:code:" + session.getId() + ":" + token);
        // The first check with the right code returns a non-empty sig.
        mockMvc.perform(post("/captcha/check").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("{\"captchaToken\":\"" + token + "\",\"code\":\"" + code + "\"}")).andExpect(jsonPath("$.data.sig").isNotEmpty());
        // Repeating the identical check fails, so a token and code pair is accepted only once.
        mockMvc.perform(post("/captcha/check").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("{\"captchaToken\":\"" + token + "\",\"code\":\"" + code + "\"}")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void telCodeIsKeptInRedisOnlyForAKnownPhone() throws Exception {
        // Deleting the key clears a code left by an earlier test, which would otherwise block a
        // new send within the minute.
        stringRedisTemplate.delete("bcrm_web_tel_code_" + USER);
        mockMvc.perform(get("/tel-code").param("telephone", USER)).andExpect(jsonPath("$.success").value(true));
        // The stored code is six characters long.
        assertEquals(6, stringRedisTemplate.opsForValue().get("bcrm_web_tel_code_" + USER).length());
        // A number that belongs to no manager is refused.
        mockMvc.perform(get("/tel-code").param("telephone", "19960000009")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void telCodeIsNotSentAgainWithinAMinute() throws Exception {
        stringRedisTemplate.delete("bcrm_web_tel_code_" + USER);
        mockMvc.perform(get("/tel-code").param("telephone", USER)).andExpect(jsonPath("$.success").value(true));
        String code = stringRedisTemplate.opsForValue().get("bcrm_web_tel_code_" + USER);
        // A second request right away is refused, and the stored code stays the same.
        mockMvc.perform(get("/tel-code").param("telephone", USER)).andExpect(jsonPath("$.success").value(false));
        assertEquals(code, stringRedisTemplate.opsForValue().get("bcrm_web_tel_code_" + USER));
    }

    @Test
    public void phoneIsChangedWithTheTextedCodeAndLogsIn() throws Exception {
        String phone = "13760000002";
        // Removing any manager that already has the new number keeps that number free for the
        // change.
        jdbcTemplate.update("delete from manager where mobile_phone = ?", phone);
        stringRedisTemplate.delete("bcrm_web_tel_code_" + USER);
        mockMvc.perform(get("/tel-code").param("telephone", USER)).andExpect(jsonPath("$.success").value(true));
        String code = stringRedisTemplate.opsForValue().get("bcrm_web_tel_code_" + USER);
        // edit-phone checks the code that was stored for the old number.
        mockMvc.perform(post("/user/edit-phone").session(backOfficeSession(ID, ID)).param("oldPhone", USER).param("newPhone", phone).param("code", code))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(phone, jdbcTemplate.queryForObject("select mobile_phone from manager where id = ?", String.class, ID));
        MockHttpSession session = new MockHttpSession();
        // After the change, the new number logs in to the same manager.
        mockMvc.perform(post("/user/login").session(session).param("username", phone).param("password", "abc12345"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data.managerId").value(ID));
        mockMvc.perform(get("/user/information").session(session)).andExpect(jsonPath("$.data.mobilePhone").value(phone));
        // The old number no longer logs in.
        mockMvc.perform(post("/user/login").session(new MockHttpSession()).param("username", USER).param("password", "abc12345"))
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void appDownloadPageGetsTheDownloadLinks() throws Exception {
        // The page is rendered by the appDownload view and must contain the configured APK
        // download link.
        mockMvc.perform(get("/qrcode/qrcode-download-app")).andExpect(view().name("appDownload"))
                .andExpect(content().string(containsString("http://127.0.0.1:8080/download/agent.apk")));
    }
}
