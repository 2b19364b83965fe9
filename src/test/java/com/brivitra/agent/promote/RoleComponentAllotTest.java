/*
 * Seeds role ROLE and three root components 7_000_072 to 7_000_074. The tests allot component ids
 * through RoleApplication and read them back through RoleQuery. They check that an allotment
 * replaces the earlier one, that an empty allotment clears the role, and that an unknown role
 * raises RoleNoExitException. @After removes the links, the components and the role.
 */
package com.brivitra.agent.promote;

import static org.junit.Assert.*;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.promote.ddd.application.RoleApplication;
import com.brivitra.agent.promote.ddd.application.command.AllotRoleCommand;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListByRoleDTO;
import com.brivitra.agent.promote.ddd.exception.RoleNoExitException;
import com.brivitra.agent.promote.ddd.query.RoleQuery;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Allotting components to a role (/role/addRoleComponentkey) and reading them back (/role/getHaving). */
public class RoleComponentAllotTest extends WebTestSupport {
    static final long ROLE = 7_000_071L;

    @Autowired RoleApplication roleApplication;
    @Autowired RoleQuery roleQuery;

    @Before
    public void rows() {
        jdbcTemplate.update("REPLACE INTO agent_role (id, code, name) VALUES (?, '7071', 'RoleComponentAllotTest')", ROLE);
        for (long id = 7_000_072L; id <= 7_000_074L; id++) {
            // menu_sort is id % 100, so 72, 73 and 74, and the code is "c" plus the id, for
            // example "c7000073".
            jdbcTemplate.update("REPLACE INTO component (id, parent_id, name, code, menu_sort) VALUES (?, 0, 'RoleComponentAllotTest', ?, ?)", id, "c" + id, (int) (id % 100));
        }
    }

    @After
    public void removeRows() {
        // The links go first, before the component and role rows they name.
        jdbcTemplate.update("DELETE FROM role_has_component WHERE role_id = ?", ROLE);
        jdbcTemplate.update("DELETE FROM component WHERE id BETWEEN 7000072 AND 7000074");
        jdbcTemplate.update("DELETE FROM agent_role WHERE id = ?", ROLE);
    }

    /**
     * Component ids are passed as strings; calling with no ids gives an empty array.
     */
    private void allot(Long roleId, String... componentIds) {
        AllotRoleCommand c = new AllotRoleCommand();
        c.setComponentArray(componentIds);
        c.setRoleId(roleId);
        roleApplication.allotRoleComponent(c);
    }

    private List<Long> having() {
        List<Long> ids = new ArrayList<>();
        for (ComponentListByRoleDTO d : roleQuery.componentListByRoleId(ROLE)) {
            ids.add(d.getId());
        }
        return ids;
    }

    @Test
    public void allotReplacesTheRolesComponents() {
        allot(ROLE, "7000072", "7000073");
        allot(ROLE, "7000073", "7000074");
        // After allotting {72, 73} and then {73, 74}, only 73 and 74 remain, in that order, so 72
        // was dropped rather than kept alongside.
        assertEquals(java.util.Arrays.asList(7_000_073L, 7_000_074L), having());
        assertEquals("c7000073", roleQuery.componentListByRoleId(ROLE).get(0).getCode());
        // An allotment with no ids leaves the role with no components.
        allot(ROLE);
        assertTrue(having().isEmpty());
    }

    @Test(expected = RoleNoExitException.class)
    public void allotToUnknownRoleFails() {
        // Role 7_000_079 is never inserted.
        allot(7_000_079L, "7000072");
    }
}
