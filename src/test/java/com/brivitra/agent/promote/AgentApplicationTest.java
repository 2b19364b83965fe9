/*
 * Drives agent creation, audit, customer-service binding and bonus rates through AgentApplication,
 * then checks the agent, manager and user tables, the bonus-rate query and Redis. parent()
 * re-seeds a parent agent and its owner manager before each test. create() adds a child agent
 * under them, with a company name and phone made distinct by System.nanoTime(), and reads back its
 * id. The audit either signs the child and enables its account or cancels it. Bonus rates are
 * saved either for all or by a given manager, and a manager who isn't the child's is refused.
 */
package com.brivitra.agent.promote;

import static org.junit.Assert.*;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.promote.ddd.application.AgentApplication;
import com.brivitra.agent.promote.ddd.application.command.BindCustomerCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateAgentCommand;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentNoUniqueException;
import com.brivitra.agent.promote.ddd.query.AgentBonusRateQuery;
import java.math.BigDecimal;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** 004/005 agent jobs as the 001 AgentController and AgentBonusRateController call them. */
public class AgentApplicationTest extends WebTestSupport {
    /**
     * FOREIGN is not the manager stored on any agent created here, so it serves as the outsider
     * for bonus rates and as a customer-service id.
     */
    static final long PARENT = 7_000_001L, OWNER = 7_000_002L, FOREIGN = 7_000_003L;

    @Autowired AgentApplication agentApplication;
    @Autowired AgentBonusRateQuery agentBonusRateQuery;

    @Before
    public void parent() {
        // The parent gets status 2, the value a signed agent is given below, and OWNER as its
        // manager; the owner's row points back through agent_id.
        jdbcTemplate.update("REPLACE INTO agent (id, company_name, level, status, manager_id, term) VALUES (?, 'AgentApplicationTest parent', 2, 2, ?, 0)", PARENT, OWNER);
        jdbcTemplate.update("REPLACE INTO manager (id, agent_id, name, mobile_phone, status, type) VALUES (?, ?, 'AgentApplicationTest owner', '17000000002', 1, 1)", OWNER, PARENT);
    }

    /** Creates an agent as /agent/create does (flag 1 -> checking) and returns its id. */
    private long create(String suffix) throws Exception {
        // The phone is "16" plus the last nine digits of nanoTime, zero-padded, e.g. a remainder
        // of 123456 gives 16000123456, eleven digits.
        CreateAgentCommand c = new CreateAgentCommand();
        c.setCompanyName("AgentApplicationTest " + suffix + System.nanoTime());
        c.setContact("Contact " + suffix);
        c.setContactPhone("16" + String.format("%09d", System.nanoTime() % 1_000_000_000L));
        c.setLevel(1);
        c.setStatus(1);
        c.setProvince(11);
        c.setCity(1101);
        c.setAddress("Road 1");
        c.setPayProrata(new BigDecimal("0.5"));
        c.setAgentId(PARENT);
        c.setManagerId(OWNER);
        agentApplication.createAgentForAll(c);
        // The new id is read back by the unique company name; queryForObject fails if the name
        // matched no row or several.
        return jdbcTemplate.queryForObject("SELECT id FROM agent WHERE company_name = ?", Long.class, c.getCompanyName());
    }

    @Test
    public void createThenAuditSignsAgentAndEnablesItsAccount() throws Exception {
        long id = create("sign");
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT status, level, manager_id, city, address, pay_prorata FROM agent WHERE id = ?", id);
        assertEquals(1101, ((Number) row.get("city")).intValue());
        assertEquals("Road 1", row.get("address"));
        // compareTo ignores scale, so 0.5 equals a column value such as 0.5000.
        assertEquals(0, new BigDecimal("0.5").compareTo((BigDecimal) row.get("pay_prorata")));
        assertEquals(1, ((Number) row.get("status")).intValue());
        assertEquals(1, ((Number) row.get("level")).intValue());
        assertEquals(OWNER, ((Number) row.get("manager_id")).longValue());
        // A new agent starts at status 1 and its manager account at status 1, which the message
        // names as disabled.
        assertEquals("account starts disabled", Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT status FROM manager WHERE agent_id = ?", Integer.class, id));

        // Signing sets the agent to status 2, its manager to 0, and creates exactly one user tied
        // to that manager.
        agentApplication.checkSignForAll(id);
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("SELECT status FROM agent WHERE id = ?", Integer.class, id));
        assertEquals("account enabled", Integer.valueOf(0), jdbcTemplate.queryForObject("SELECT status FROM manager WHERE agent_id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM user u JOIN manager m ON m.id = u.manager_id WHERE m.agent_id = ?", Integer.class, id));
    }

    @Test
    public void rejectingAuditReturnsAgentToDisabled() throws Exception {
        long id = create("cancel");
        // Cancelling the audit sets the agent's status to 0.
        agentApplication.checkCancellationForAll(id);
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("SELECT status FROM agent WHERE id = ?", Integer.class, id));
    }

    @Test(expected = AgentNoUniqueException.class)
    public void createRejectsTakenCompanyName() throws Exception {
        CreateAgentCommand c = new CreateAgentCommand();
        // Pre-inserts the name at a fixed id, so createAgentForAll must throw
        // AgentNoUniqueException as @Test(expected) requires.
        jdbcTemplate.update("REPLACE INTO agent (id, company_name, level, status) VALUES (7000004, 'AgentApplicationTest taken', 1, 2)");
        c.setCompanyName("AgentApplicationTest taken");
        c.setContact("x");
        c.setContactPhone("16999999999");
        c.setLevel(1);
        c.setStatus(1);
        c.setAgentId(PARENT);
        c.setManagerId(OWNER);
        agentApplication.createAgentForAll(c);
    }

    @Test
    public void bindCustomerServiceStoresItOnAgent() throws Exception {
        long id = create("bind");
        BindCustomerCommand c = new BindCustomerCommand();
        c.setAgentId(id);
        c.setCustomerServiceId(FOREIGN);
        // The given manager id is stored as the agent's customer_service_id.
        agentApplication.bindCustomerService(c);
        assertEquals(Long.valueOf(FOREIGN), jdbcTemplate.queryForObject("SELECT customer_service_id FROM agent WHERE id = ?", Long.class, id));
    }

    @Test
    public void defaultAndPerAgentBonusRates() throws Exception {
        long id = create("bonus");
        // The parent's default rate is read back as 0.3 and cached in the Redis hash "bonus:rate"
        // under its id as "0.3000", keeping the scale it was saved with; the child's own rate is
        // stored separately.
        agentApplication.saveDefaultBonusRate(PARENT, new BigDecimal("0.3000"));
        agentApplication.saveAgentBonusRateAll(id, new BigDecimal("0.2500"));
        assertEquals(0, new BigDecimal("0.3").compareTo(agentBonusRateQuery.queryByAgentIdForAll(PARENT)));
        assertEquals(0, new BigDecimal("0.25").compareTo(agentBonusRateQuery.queryByAgentIdForAll(id)));
        assertEquals("0.3000", stringRedisTemplate.opsForHash().get("bonus:rate", PARENT + ""));

        // OWNER, the manager stored on the child, may set its rate; FOREIGN reads null and gets
        // IllegalArgumentException on saving, and the rate stays 0.2 for the all-agents query.
        agentApplication.saveAgentBonusRateSelf(OWNER, id, new BigDecimal("0.2000"));
        assertEquals(0, new BigDecimal("0.2").compareTo(agentBonusRateQuery.queryByAgentIdForSelf(OWNER, id)));
        assertNull(agentBonusRateQuery.queryByAgentIdForSelf(FOREIGN, id));
        try {
            agentApplication.saveAgentBonusRateSelf(FOREIGN, id, new BigDecimal("0.1"));
            fail("a foreign manager must not set the rate");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(0, new BigDecimal("0.2").compareTo(agentBonusRateQuery.queryByAgentIdForAll(id)));
    }
}
