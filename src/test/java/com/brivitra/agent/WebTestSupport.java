package com.brivitra.agent;

import com.brivitra.agent.base.main.AgentWebApiApplication;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivinia.partner.platform.model.AgentRole;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import standin.agentsign.AgentSignServer;

/**
 * Base of the tests that run through the program as it starts: one context for all of them (the
 * sign consumers may start once per JVM), real MariaDB, Redis and RocketMQ.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AgentWebApiApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class WebTestSupport {

    /** The stand-in server of the outside services (stubs/agent-sign.sh), started once per JVM unless one is up. */
    @BeforeClass
    public static void outsideServices() throws Exception {
        try (Socket s = new Socket("127.0.0.1", 18081)) {
            return;
        } catch (Exception notListening) {
            AgentSignServer.main(new String[]{"18081"});
        }
    }

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected StringRedisTemplate stringRedisTemplate;

    @Autowired
    protected ObjectMapper objectMapper;

    /**
     * A back-office session as LoginInterceptor leaves it: the user and the component codes that
     * PermissionsInterceptor checks.
     */
    protected MockHttpSession backOfficeSession(Long agentId, Long managerId, String... permissionCodes) {
        UserLoginInfoResponse user = new UserLoginInfoResponse();
        user.setUserId(managerId);
        user.setId(managerId);
        user.setAgentId(agentId);
        user.setManagerId(managerId);
        user.setUsername("user" + managerId);
        user.setName("user" + managerId);
        List<UserComponentDTO> components = new ArrayList<>();
        for (String code : permissionCodes) {
            UserComponentDTO component = new UserComponentDTO();
            component.setCode(code);
            component.setIsIndex(0);
            components.add(component);
        }
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("session.user", user);
        session.setAttribute("session.user.components", components);
        return session;
    }

    /**
     * An app token in Redis as the app's login leaves it, with the permission list that
     * PermissionIntercepter reads; returns the token for the "token" header.
     */
    protected String appToken(Long agentId, Long managerId, String... permissionCodes) throws Exception {
        UserInfoDTO user = new UserInfoDTO();
        user.setId(managerId);
        user.setManagerId(managerId);
        user.setAgentId(agentId);
        user.setName("app" + managerId);
        user.setPhone("1380000" + managerId);
        AgentRole role = new AgentRole();
        role.setId(1L);
        user.setRole(role);
        String token = UUID.randomUUID().toString();
        user.setToken(token);
        stringRedisTemplate.opsForValue().set(token, objectMapper.writeValueAsString(user));
        stringRedisTemplate.opsForValue().set(managerId + "PERMISSION_", objectMapper.writeValueAsString(Arrays.asList(permissionCodes)));
        return token;
    }

    /** The Bestpay institution row (id 1) and its certificate file, which the Bestpay calls read. */
    protected Map<String, Object> bestpayConfig() throws IOException {
        File cert = new File(System.getProperty("java.io.tmpdir"), "agent-test-bestpay.p12");
        jdbcTemplate.update("INSERT IGNORE INTO bestpay_mch_config (id, institution_code, cert_local_path, cert_password)"
                + " VALUES (1, '7000201', ?, 'agent-test')", cert.getAbsolutePath());
        Map<String, Object> conf = jdbcTemplate.queryForMap("SELECT institution_code, cert_local_path FROM bestpay_mch_config WHERE id = 1");
        File path = new File((String) conf.get("cert_local_path"));
        if (!path.exists()) {
            Files.write(path.toPath(), "agent test certificate".getBytes());
        }
        return conf;
    }
}
