package com.brivitra.agent.app;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.fasterxml.jackson.databind.JsonNode;

import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** App calls as the app makes them: header "token", a role code on the user, the JSON answer read back. */
public abstract class AppTestSupport extends WebTestSupport {

    /** An app token whose user has the given role code (0001 admin ... 0006 sub-agent salesman). */
    protected String token(long agentId, long managerId, String roleCode, String... codes) throws Exception {
        String token = appToken(agentId, managerId, codes);
        UserInfoDTO user = objectMapper.readValue(stringRedisTemplate.opsForValue().get(token), UserInfoDTO.class);
        user.getRole().setCode(roleCode);
        stringRedisTemplate.opsForValue().set(token, objectMapper.writeValueAsString(user));
        return token;
    }

    /** POST with form parameters (name, value, name, value ...). */
    protected JsonNode form(String token, String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder rb = post(url);
        if (token != null) {
            rb.header("token", token);
        }
        for (int i = 0; i < params.length; i += 2) {
            rb.param((String) params[i], String.valueOf(params[i + 1]));
        }
        return call(rb);
    }

    /** POST with a JSON body. */
    protected JsonNode json(String token, String url, Object body) throws Exception {
        return call(post(url).header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content(body instanceof String ? (String) body : objectMapper.writeValueAsString(body)));
    }

    /** The failure message, as the controller (errMsg) or the exception handler (err_msg) writes it. */
    protected String msg(JsonNode r) {
        return r.has("errMsg") ? r.get("errMsg").asText() : r.path("err_msg").asText();
    }

    protected JsonNode call(MockHttpServletRequestBuilder rb) throws Exception {
        String body = mockMvc.perform(rb).andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(body);
    }
}
