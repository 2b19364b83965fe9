/*
 * Seeds one agent and one merchant whose manager and customer service are both FROM. It also seeds
 * managers FROM and TO under agent HOME and manager STRANGER under OTHER_HOME. The tests then call
 * ManagerApplication.updateShift and CustomerServiceApplication.updateShift and read the bound ids
 * back with plain SQL. rows() rewrites every fixture with REPLACE INTO before each test, so each
 * test starts from the bindings to FROM. Nothing is deleted afterwards.
 */
package com.brivitra.agent.promote;

import static org.junit.Assert.*;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.promote.ddd.application.CustomerServiceApplication;
import com.brivitra.agent.promote.ddd.application.ManagerApplication;
import com.brivitra.agent.promote.ddd.application.command.ShiftCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.domain.service.exception.CustomerServiceCancelException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Moving a manager's agents and merchants (/manager/move) and a customer service's agents (/customer-service/move). */
public class ManagerShiftTest extends WebTestSupport {
    /**
     * The ids form a block of their own, apart from the 7_000_03x, 7_000_01x and 7_000_07x blocks
     * the other tests in this package use.
     */
    static final long HOME = 7_000_020L, AGENT = 7_000_021L, FROM = 7_000_022L, MERCHANT = 7_000_023L, TO = 7_000_024L,
            OTHER_HOME = 7_000_025L, STRANGER = 7_000_026L;

    @Autowired ManagerApplication managerApplication;
    @Autowired CustomerServiceApplication customerServiceApplication;

    @Before
    public void rows() {
        // REPLACE INTO resets this row even after an earlier test moved it to TO, so every test
        // begins with manager_id and customer_service_id both FROM.
        jdbcTemplate.update("REPLACE INTO agent (id, company_name, level, status, manager_id, customer_service_id, term) VALUES (?, 'ManagerShiftTest agent', 1, 2, ?, ?, 0)", AGENT, FROM, FROM);
        jdbcTemplate.update("REPLACE INTO merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) VALUES (?, 'ManagerShiftTest merchant', ?, ?, ?, ?, 1)", MERCHANT, AGENT, HOME, FROM, FROM);
        // Each pair is {manager id, agent id}: FROM and TO belong to HOME, while STRANGER belongs
        // to OTHER_HOME, and the failing customer-service move depends on that split. The phone is
        // "170" plus the id, for example "1707000022", so it differs per manager.
        for (long[] m : new long[][] {{FROM, HOME}, {TO, HOME}, {STRANGER, OTHER_HOME}}) {
            jdbcTemplate.update("REPLACE INTO manager (id, agent_id, name, mobile_phone, status, type) VALUES (?, ?, 'ManagerShiftTest', ?, 1, 1)", m[0], m[1], "170" + m[0]);
        }
    }

    /**
     * queryForObject needs exactly one row, so an id that matches nothing throws
     * EmptyResultDataAccessException instead of returning null.
     */
    private long column(String sql) {
        return jdbcTemplate.queryForObject(sql, Long.class);
    }

    @Test
    public void moveHandsAgentsAndMerchantsToTargetManager() {
        // the JSON the controller builds from its ShiftList beans
        managerApplication.updateShift("[{\"managerId\":" + TO + ",\"agentArray\":[" + AGENT + "],\"merchantArray\":[" + MERCHANT + "]}]", FROM);
        assertEquals(TO, column("SELECT manager_id FROM agent WHERE id = " + AGENT));
        assertEquals(TO, column("SELECT manager_id FROM merchant WHERE id = " + MERCHANT));
    }

    @Test(expected = ManagerNoExitException.class)
    public void moveToUnknownManagerFails() {
        // rows() never inserts manager 7000029, so the move has no target and the test expects
        // ManagerNoExitException.
        managerApplication.updateShift("[{\"managerId\":7000029,\"agentArray\":[" + AGENT + "],\"merchantArray\":[]}]", FROM);
    }

    private void shiftCustomerService(long to) {
        ShiftCustomerServiceCommand c = new ShiftCustomerServiceCommand();
        c.setId(FROM);
        // One list element per target manager, whose comps are the agent ids to rebind; the
        // command id FROM is the customer service they leave.
        c.setShiftManagers("[{\"manager\":{\"id\":" + to + "},\"comps\":[{\"id\":" + AGENT + "}]}]");
        customerServiceApplication.updateShift(c);
    }

    @Test
    public void customerServiceMoveRebindsAgents() {
        shiftCustomerService(TO);
        assertEquals(TO, column("SELECT customer_service_id FROM agent WHERE id = " + AGENT));
    }

    @Test
    public void customerServiceMoveToAnotherAgentsManagerFails() {
        try {
            // STRANGER belongs to OTHER_HOME rather than the agent's HOME, and the test expects
            // CustomerServiceCancelException.
            shiftCustomerService(STRANGER);
            fail();
        } catch (CustomerServiceCancelException expected) {
        }
        // The agent still points at FROM, which shows the rejected move wrote nothing.
        assertEquals(FROM, column("SELECT customer_service_id FROM agent WHERE id = " + AGENT));
    }
}
