/*
 * Boots the whole application and checks its wiring: the JDBC template must point at the schema
 * named agent, and the phone-code endpoint must answer a real HTTP call made through
 * TestRestTemplate without a login.
 */
package com.brivitra.agent.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.WebTestSupport;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

/**
 * The program starts against the local MariaDB and Redis and an unguarded endpoint answers over HTTP.
 */
public class AgentWebApiApplicationTest extends WebTestSupport {

    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    public void startsAgainstDatabaseAndRedisAndAnswersHttp() {
        assertEquals("agent", jdbcTemplate.queryForObject("select database()", String.class));
        ResponseEntity<String> answer = restTemplate.getForEntity("/tel-code?telephone=19900000000", String.class);
        assertEquals(200, answer.getStatusCodeValue());
        // HTTP status is 200 even though the job fails, because the outcome travels in the JSON
        // success flag; the following check confirms that no code was kept under this number's
        // key.
        assertFalse(JSONObject.parseObject(answer.getBody()).getBooleanValue("success"));
        assertEquals(null, stringRedisTemplate.opsForValue().get("bcrm_web_tel_code_19900000000"));
    }
}
