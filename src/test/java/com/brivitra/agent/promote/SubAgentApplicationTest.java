/*
 * Seeds parent agent PARENT (level 1, status 2, bonus rate 0.5) and its manager OWNER. The tests
 * then create sub-agents through SubAgentApplication as OWNER of PARENT and check the rows
 * written. Creation, submit and checkSign move the new agent from status 0 to 1 and then to 2, and
 * checkSign also enables its manager and adds one user. A taken company name is rejected. Prorata
 * goes to two columns, and bonus rates are kept separately for all managers and per manager, so a
 * foreign manager reads null and may not write.
 */
package com.brivitra.agent.promote;

import static org.junit.Assert.*;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.promote.ddd.application.SubAgentApplication;
import com.brivitra.agent.promote.ddd.application.command.CreateSubAgentCommand;
import com.brivitra.agent.promote.ddd.domain.service.exception.SubAgentNameOrPhoneExistException;
import com.brivitra.agent.promote.ddd.query.SubAgentBonusRateQuery;
import java.math.BigDecimal;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** 004/005 sub-agent jobs as the 001 SubAgentController and SubAgentBonusRateController call them. */
public class SubAgentApplicationTest extends WebTestSupport {
    static final long PARENT = 7_000_011L, OWNER = 7_000_012L, FOREIGN = 7_000_013L;

    @Autowired SubAgentApplication subAgentApplication;
    @Autowired SubAgentBonusRateQuery subAgentBonusRateQuery;

    @Before
    public void parent() {
        // The agent's manager_id is OWNER, and the manager row below points back to PARENT, so
        // each side links to the other.
        jdbcTemplate.update("REPLACE INTO agent (id, company_name, level, status, manager_id, bonus_rate) VALUES (?, 'SubAgentApplicationTest parent', 1, 2, ?, 0.5)", PARENT, OWNER);
        jdbcTemplate.update("REPLACE INTO manager (id, agent_id, name, mobile_phone, status, type) VALUES (?, ?, 'SubAgentApplicationTest owner', '17000000012', 1, 1)", OWNER, PARENT);
    }

    /** Creates a sub-agent as /sub-agent/create does (session user OWNER of PARENT) and returns its id. */
    private long create(int status, String companyName) {
        CreateSubAgentCommand c = new CreateSubAgentCommand();
        c.setCompanyName(companyName);
        c.setContact("Sub contact");
        // The phone is "15" plus nanoTime mod 10^9 zero-padded to nine digits, for example 123
        // gives "15000000123". Each create therefore gets its own phone, and the name-or-phone
        // check trips only on the company name.
        c.setContactPhone("15" + String.format("%09d", System.nanoTime() % 1_000_000_000L));
        c.setProvince(11);
        c.setCity(1101);
        c.setAddress("Sub road");
        c.setPayProrata(new BigDecimal("0.4"));
        c.setStatus(status);
        c.setManagerId(OWNER);
        c.setAgentId(PARENT);
        subAgentApplication.createSubAgent(c);
        // The id is found by company name, so the name must match exactly one agent row.
        return jdbcTemplate.queryForObject("SELECT id FROM agent WHERE company_name = ?", Long.class, companyName);
    }

    @Test
    public void createSubmitAndAuditSignsSubAgent() {
        // Created sub-agents are never deleted, so the nanoTime suffix keeps the name unique
        // across runs.
        String name = "SubAgentApplicationTest " + System.nanoTime();
        long id = create(0, name);
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT status, level, p_id, manager_id, contact, address, pay_prorata FROM agent WHERE id = ?", id);
        assertEquals(0, ((Number) row.get("status")).intValue());
        // The new sub-agent gets level 0 and p_id PARENT, below the level 1 parent.
        assertEquals(0, ((Number) row.get("level")).intValue());
        assertEquals(PARENT, ((Number) row.get("p_id")).longValue());
        assertEquals(OWNER, ((Number) row.get("manager_id")).longValue());
        assertEquals("Sub contact", row.get("contact"));
        assertEquals("Sub road", row.get("address"));
        assertEquals(0, new BigDecimal("0.4").compareTo((BigDecimal) row.get("pay_prorata")));
        // The manager created with the sub-agent takes the contact as its name.
        assertEquals("Sub contact", jdbcTemplate.queryForObject("SELECT name FROM manager WHERE agent_id = ?", String.class, id));

        subAgentApplication.submitSubAgentForChecking(id);
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT status FROM agent WHERE id = ?", Integer.class, id));
        subAgentApplication.checkSign(id);
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("SELECT status FROM agent WHERE id = ?", Integer.class, id));
        assertEquals("account enabled", Integer.valueOf(0), jdbcTemplate.queryForObject("SELECT status FROM manager WHERE agent_id = ?", Integer.class, id));
        // After checkSign, exactly one user row joins to the sub-agent's manager.
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM user u JOIN manager m ON m.id = u.manager_id WHERE m.agent_id = ?", Integer.class, id));
    }

    @Test
    public void createRejectsTakenCompanyName() {
        try {
            // Reuses the parent's company name, which the test expects to raise
            // SubAgentNameOrPhoneExistException.
            create(1, "SubAgentApplicationTest parent");
            fail();
        } catch (SubAgentNameOrPhoneExistException expected) {
        }
        // The count stays 1, so the rejected create inserted no agent row.
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM agent WHERE company_name = 'SubAgentApplicationTest parent'", Integer.class));
    }

    @Test
    public void prorataAndBonusRates() {
        long id = create(1, "SubAgentApplicationTest rates " + System.nanoTime());
        // The two values land in prorata and prorata_alipay, in that order.
        subAgentApplication.updateProrata(id, new BigDecimal("0.31"), new BigDecimal("0.29"));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT prorata, prorata_alipay FROM agent WHERE id = ?", id);
        assertEquals(0, new BigDecimal("0.31").compareTo((BigDecimal) row.get("prorata")));
        assertEquals(0, new BigDecimal("0.29").compareTo((BigDecimal) row.get("prorata_alipay")));

        // The for-all rate and the per-manager rate are stored separately: 0.15 for all, then 0.12
        // for OWNER.
        subAgentApplication.saveSubAgentBonusRateForAll(id, new BigDecimal("0.15"));
        assertEquals(0, new BigDecimal("0.15").compareTo(subAgentBonusRateQuery.queryBySubAgentIdForAll(id)));
        subAgentApplication.saveSubAgentBonusRateForSelf(OWNER, id, new BigDecimal("0.12"));
        assertEquals(0, new BigDecimal("0.12").compareTo(subAgentBonusRateQuery.queryBySubAgentIdForSelf(OWNER, id)));
        // FOREIGN has saved nothing, so its per-manager read is null.
        assertNull(subAgentBonusRateQuery.queryBySubAgentIdForSelf(FOREIGN, id));
        assertNull("a level-1 agent is no sub-agent", subAgentBonusRateQuery.queryBySubAgentIdForAll(PARENT));
        try {
            // FOREIGN is not the sub-agent's manager, and the test expects
            // IllegalArgumentException.
            subAgentApplication.saveSubAgentBonusRateForSelf(FOREIGN, id, new BigDecimal("0.1"));
            fail("a foreign manager must not set the rate");
        } catch (IllegalArgumentException expected) {
        }
    }
}
