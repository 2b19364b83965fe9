/*
 * Checks the onboarding lookup endpoints and the extended-application endpoints. Each test seeds a
 * table through JdbcTemplate and reads the row back over HTTP. Seeded rows are marked by the value
 * AppLookupTest or by type 7505, which lets data() delete just those rows before every test. Some
 * lookups are called with no token, which shows they answer without a login; the others use a
 * token holding code 0003.
 */
package com.brivitra.agent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;

/** Onboarding lookups (Bestpay direct and branch offices, categories, banks, regions, dictionary items) and extended applications. */
public class AppLookupTest extends AppTestSupport {

    /**
     * Shared by category, signed_bank, signed_region and the branch office's provider_id, so
     * seeded rows stay apart from other data.
     */
    static final int TYPE = 7505;
    private String t;

    @Before
    public void data() throws Exception {
        jdbcTemplate.update("delete from bestpay_direct where region_value = 'AppLookupTest'");
        jdbcTemplate.update("delete from bestpay_branch_office where name like 'AppLookupTest%'");
        jdbcTemplate.update("delete from category where type = ?", TYPE);
        jdbcTemplate.update("delete from category_detail where value = 'AppLookupTest'");
        jdbcTemplate.update("delete from signed_bank where type = ?", TYPE);
        jdbcTemplate.update("delete from signed_region where type = ?", TYPE);
        jdbcTemplate.update("delete from sys_dict_item where item_code = 'AppLookupTest'");
        jdbcTemplate.update("delete from open_application where name like 'AppLookupTest%'");
        // No agent row is inserted for these ids; the lookups tested here do not need one.
        t = token(7_505_800L, 7_505_801L, "0003");
    }

    @Test
    public void bestpayDirectAndBranchOffices() throws Exception {
        jdbcTemplate.update("insert into bestpay_direct(region_value) values ('AppLookupTest')");
        JsonNode r = form(t, "/app/direct/direct-list/AppLookupTest");
        // The path segment is the region_value, so exactly one seeded row is listed.
        assertEquals(r.toString(), 1, r.at("/data/list").size());
        jdbcTemplate.update("insert into bestpay_branch_office(value, name, level) values ('1067505', 'AppLookupTest-office', 1)");
        // The office list takes no token and no filter, so the test checks only that the seeded
        // name is present.
        assertTrue(form(null, "/app/office/office-list").toString().contains("AppLookupTest-office"));
    }

    @Test
    public void categoryTreeAndWechatDetail() throws Exception {
        // The top category has pid 0 and level 1; the child names it through pid 7505001, and the
        // reply nests the child under children.
        jdbcTemplate.update("insert into category(id, pid, level, type, value, name) values (7505001, 0, 1, ?, 'a', 'AppLookupTest-top')", TYPE);
        jdbcTemplate.update("insert into category(id, pid, level, type, value, name) values (7505002, 7505001, 2, ?, 'b', 'AppLookupTest-sub')", TYPE);
        JsonNode r = form(t, "/app/category/list", "type", TYPE);
        assertEquals(r.toString(), "AppLookupTest-top", r.at("/data/list/0/name").asText());
        assertEquals("AppLookupTest-sub", r.at("/data/list/0/children/0/name").asText());
        // Without the type parameter the category list is refused.
        assertFalse(form(t, "/app/category/list").get("success").asBoolean());
        // The is_special and special_tips columns come back as isSpecial and specialTips.
        jdbcTemplate.update("insert into category_detail(value, name, is_special, special_tips) values ('AppLookupTest', 'AppLookupTest-wx', 1, 'tip')");
        JsonNode detail = form(t, "/app/category/wx-detail/AppLookupTest");
        assertEquals("AppLookupTest", detail.at("/data/value").asText());
        assertEquals(detail.toString(), "AppLookupTest-wx", detail.at("/data/name").asText());
        assertEquals(1, detail.at("/data/isSpecial").asInt());
        assertEquals("tip", detail.at("/data/specialTips").asText());
    }

    @Test
    public void banksRegionsAndDictionaryItems() throws Exception {
        jdbcTemplate.update("insert into signed_bank(name, type, value) values ('AppLookupTest-bank', ?, 'b1')", TYPE);
        assertEquals("AppLookupTest-bank", form(null, "/app/signed-bank/list/" + TYPE).at("/data/list/0/name").asText());
        jdbcTemplate.update("insert into signed_region(id, pid, level, type, value, name) values (7505011, 0, 1, ?, 'r', 'AppLookupTest-region')", TYPE);
        assertEquals("AppLookupTest-region", form(null, "/app/signed-region/list/" + TYPE).at("/data/list/0/name").asText());
        // The office's pid is the seeded region's id and its provider_id is the type, so
        // list-with-office shows it under that region's children.
        jdbcTemplate.update("insert into bestpay_branch_office(value, name, pid, level, provider_id) values ('o', 'AppLookupTest-branch', 7505011, 2, ?)", TYPE);
        JsonNode withOffice = form(null, "/app/signed-region/list-with-office/" + TYPE);
        assertEquals(withOffice.toString(), "AppLookupTest-branch", withOffice.at("/data/list/0/children/0/name").asText());
        // list/1 returns items with type code lakala_biz_content; list/2 returns an empty array in
        // this database.
        jdbcTemplate.update("insert into sys_dict_item(item_code, item_name, type_code) values ('AppLookupTest', 'n', 'lakala_biz_content')");
        assertTrue(form(t, "/app/sys-dict/list/1").get("data").toString().contains("AppLookupTest"));
        assertEquals(0, form(t, "/app/sys-dict/list/2").get("data").size());
    }

    @Test
    public void extendedApplicationsListAndClick() throws Exception {
        jdbcTemplate.update("insert into open_application(id, name, url, icon, status, serial_number, creator, create_time, update_time, display_terminal) values (7505021, 'AppLookupTest-app', 'http://example.com/a', '20260101/app.png', 1, -7505, 1, now(), now(), 1)");
        JsonNode page = form(t, "/extend/bcrm/extend-application", "page.pageNO", 1);
        assertEquals(page.toString(), "AppLookupTest-app", page.at("/data/openApplication/0/name").asText());
        // The stored icon path is appended to the upload address on port 18081, giving
        // applicationPicture; extend-list builds the same value.
        assertEquals(page.toString(), "http://127.0.0.1:18081/upload/20260101/app.png", page.at("/data/openApplication/0/applicationPicture").asText());
        JsonNode all = form(t, "/extend/bcrm/extend-list");
        assertEquals(all.toString(), "AppLookupTest-app", all.at("/data/0/name").asText());
        assertEquals(all.toString(), "http://127.0.0.1:18081/upload/20260101/app.png", all.at("/data/0/applicationPicture").asText());
        // Click returns the stored url as firstUrl; an id with no row is refused.
        JsonNode click = form(t, "/extend/bcrm/click-application", "id", 7505021);
        assertEquals(click.toString(), "http://example.com/a", click.at("/data/firstUrl").asText());
        assertFalse(form(t, "/extend/bcrm/click-application", "id", 7505099).get("success").asBoolean());
        // Removed here as well as by the name filter in data().
        jdbcTemplate.update("delete from open_application where id = 7505021");
    }
}
