/*
 * Drives back-office and merchant-side role and component management through MockMvc with one
 * session. Each test creates rows whose code starts with RoleWebTest and reads their ids back by
 * code. Tests chain calls: create, look up the id, then link, list and delete, so each step
 * depends on rows the previous one left. @Before removes link rows first, then roles and
 * components, so reruns start with no RoleWebTest rows.
 */
package com.brivitra.agent.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Back-office roles and their components, merchant-side roles and components (001 /role, /component, /merchantRole, /merchantComponent). */
public class RoleWebTest extends WebTestSupport {

    /**
     * One session with all ten codes, used by every request in the class.
     */
    private final MockHttpSession session = backOfficeSession(7_600_101L, 7_600_101L,
            "1201", "1202", "1203", "1205", "1206", "1207", "1209", "1210", "1211", "1214");

    @Before
    public void clean() {
        // Links are deleted before roles because the subquery finds them through the role rows;
        // deleting roles first would leave the links unmatched.
        jdbcTemplate.update("delete from role_has_component where role_id in (select id from agent_role where code like 'RoleWebTest%')");
        jdbcTemplate.update("delete from agent_role where code like 'RoleWebTest%'");
        jdbcTemplate.update("delete from component where code like 'RoleWebTest%'");
        // Same order for the merchant-side tables.
        jdbcTemplate.update("delete from merchant_role_has_merchant_component where merchant_role_id in (select id from merchant_role where code like 'RoleWebTest%')");
        jdbcTemplate.update("delete from merchant_role where code like 'RoleWebTest%'");
        jdbcTemplate.update("delete from merchant_component where code like 'RoleWebTest%'");
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * Looks up the id of the row with the given code. queryForObject throws when no row or more
     * than one row matches, which fails the test. The table name is concatenated into the SQL, so
     * only literal table names are passed.
     */
    private long id(String table, String code) {
        return jdbcTemplate.queryForObject("select id from " + table + " where code = ?", Long.class, code);
    }

    @Test
    public void roleIsCreatedRenamedAndGivenComponents() throws Exception {
        // The role is created by JSON, and since only success is checked, its id is then read from
        // agent_role.
        mockMvc.perform(json("/role/addRole", "{\"code\":\"RoleWebTest-r\",\"name\":\"r1\"}")).andExpect(jsonPath("$.success").value(true));
        long role = id("agent_role", "RoleWebTest-r");
        // Edit resends the same code with a new name, and the stored name must become r2.
        mockMvc.perform(json("/role/editRole", "{\"id\":" + role + ",\"code\":\"RoleWebTest-r\",\"name\":\"r2\"}")).andExpect(jsonPath("$.success").value(true));
        assertEquals("r2", jdbcTemplate.queryForObject("select name from agent_role where id = ?", String.class, role));
        mockMvc.perform(json("/component/add", "{\"code\":\"RoleWebTest-c\",\"name\":\"menu\",\"isIndex\":0,\"menuSort\":1}")).andExpect(jsonPath("$.success").value(true));
        long menu = id("component", "RoleWebTest-c");
        // A child component under the menu, linked by parentId, with type 2.
        mockMvc.perform(json("/component/addSonComponent", "{\"code\":\"RoleWebTest-s\",\"name\":\"button\",\"isIndex\":0,\"parentId\":" + menu + ",\"type\":\"2\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The menu's children must include the new child.
        mockMvc.perform(post("/component/getselectSon").session(session).param("id", "" + menu)).andExpect(jsonPath("$.data[0].code").value("RoleWebTest-s"));
        // getString carries the id of the component to grant to the role.
        mockMvc.perform(post("/role/addRoleComponentkey").session(session).param("roleId", "" + role).param("getString", "" + menu))
                .andExpect(jsonPath("$.success").value(true));
        // The role's granted components list the menu, not its child.
        mockMvc.perform(post("/role/getHaving").session(session).param("roleId", "" + role)).andExpect(jsonPath("$.data[0].code").value("RoleWebTest-c"));
        mockMvc.perform(json("/role/search-all", "{\"page\":{\"pageNO\":1,\"everyPageCount\":100}}")).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    public void menuAddedWithoutParentOrIndexIsListedAndDeleted() throws Exception {
        // Only code and name are given, with no parent, isIndex or menuSort, and the add still
        // succeeds.
        mockMvc.perform(json("/component/add", "{\"code\":\"RoleWebTest-t\",\"name\":\"top\"}")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/component/search-all").session(session)).andExpect(jsonPath("$.success").value(true));
        // Deleted by id; the count afterwards must be 0.
        mockMvc.perform(post("/component/delete").session(session).param("id", "" + id("component", "RoleWebTest-t"))).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from component where code = 'RoleWebTest-t'", Integer.class));
    }

    @Test
    public void roleAndComponentWithoutCodeAreRefused() throws Exception {
        // Without a code the role is refused with success false and the component with err_code
        // 000012; the role table must get no row.
        mockMvc.perform(json("/role/addRole", "{\"name\":\"RoleWebTest\"}")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(json("/component/add", "{\"name\":\"RoleWebTest\"}")).andExpect(jsonPath("$.err_code").value("000012"));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from agent_role where name = 'RoleWebTest'", Integer.class));
    }

    @Test
    public void merchantRoleIsCreatedAndGivenMerchantComponents() throws Exception {
        mockMvc.perform(json("/merchantRole/addRole", "{\"code\":\"RoleWebTest-mr\",\"name\":\"mr\"}")).andExpect(jsonPath("$.success").value(true));
        long role = id("merchant_role", "RoleWebTest-mr");
        // Merchant component added with plat and productId.
        mockMvc.perform(json("/merchantComponent/addMerchantComponent", "{\"code\":\"RoleWebTest-mc\",\"name\":\"m\",\"isIndex\":0,\"plat\":1,\"productId\":1}"))
                .andExpect(jsonPath("$.success").value(true));
        long menu = id("merchant_component", "RoleWebTest-mc");
        // Fetching the component by id returns its code.
        mockMvc.perform(post("/merchantComponent/getMerchantId").session(session).param("id", "" + menu)).andExpect(jsonPath("$.data.code").value("RoleWebTest-mc"));
        mockMvc.perform(post("/merchantRole/addRoleComponentkey").session(session).param("roleId", "" + role).param("getString", "" + menu))
                .andExpect(jsonPath("$.success").value(true));
        // The link row names the component id.
        mockMvc.perform(post("/merchantRole/getHaving").session(session).param("roleId", "" + role)).andExpect(jsonPath("$.data[0].merchantComponentId").value(menu));
        // Deleting the component also removes its link rows, as the count check shows.
        mockMvc.perform(post("/merchantComponent/deleteSon").session(session).param("id", "" + menu)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from merchant_role_has_merchant_component where merchant_component_id = ?", Integer.class, menu));
        // Then the role itself is deleted and its row must be gone.
        mockMvc.perform(post("/merchantRole/deleteRole").session(session).param("id", "" + role)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from merchant_role where id = ?", Integer.class, role));
    }

    @Test
    public void editingAnUnknownMerchantRoleFails() throws Exception {
        // No fixture creates this id, so editing it must report failure.
        mockMvc.perform(json("/merchantRole/editRole", "{\"id\":7600199,\"code\":\"RoleWebTest-x\",\"name\":\"x\"}")).andExpect(jsonPath("$.success").value(false));
    }
}
