package com.brivitra.agent.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The program starts against the local MariaDB and Redis and answers over HTTP.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AgentWebApiApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class AgentWebApiApplicationTest {

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Test
    public void startsAgainstDatabaseAndRedisAndAnswersHttp() {
        assertEquals("agent", jdbcTemplate.queryForObject("select database()", String.class));
        stringRedisTemplate.opsForValue().set("agent-web-api-test", "up");
        assertEquals("up", stringRedisTemplate.opsForValue().get("agent-web-api-test"));
        ResponseEntity<String> docs = restTemplate.getForEntity("/v2/api-docs?group=com.brivitra.agent-web-api", String.class);
        assertEquals(200, docs.getStatusCodeValue());
        assertTrue(docs.getBody().contains("\"swagger\":\"2.0\""));
    }
}
