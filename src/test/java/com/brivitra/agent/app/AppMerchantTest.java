/*
 * Covers the app's merchant endpoints for one top agent A, and in the last test calls
 * NewMerchantService directly. Before each test, data() clears role links, users, stores and
 * merchants of A in child-to-parent order, then inserts A again, so each test starts with no
 * merchants. create() posts a merchant as JSON and checks the returned merchantNo against flag_id
 * before it returns the id. The tests then check state changes in the merchant, store and
 * merchant_user tables.
 */
package com.brivitra.agent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.mvc.service.NewMerchantService;
import com.brivitra.agent.promote.mvc.service.command.MerchantCommand;
import com.brivitra.agent.promote.mvc.service.condition.NewMerchantQueryCondition;
import com.brivitra.agent.promote.mvc.service.dto.MerchantListDTO;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** App merchants (/app/merchant): create, update, write-off, enable, reset password, check repeat, list and info. */
public class AppMerchantTest extends AppTestSupport {

    static final long M = 7_505_600L;
    static final long A = 7_505_700L;

    private String t;

    @Autowired
    private NewMerchantService newMerchantService;

    @Before
    public void data() throws Exception {
        // The order follows the references: role links are found through merchant users, users and
        // stores through merchants, and then merchants and the agent are removed.
        jdbcTemplate.update("delete from merchant_user_has_merchant_role where merchant_user_id in (select id from merchant_user where merchant_id in (select id from merchant where agent_id = ?))", A);
        jdbcTemplate.update("delete from merchant_user where merchant_id in (select id from merchant where agent_id = ?)", A);
        jdbcTemplate.update("delete from store where merchant_id in (select id from merchant where agent_id = ?)", A);
        jdbcTemplate.update("delete from merchant where agent_id = ?", A);
        jdbcTemplate.update("delete from agent where id = ?", A);
        jdbcTemplate.update("insert into agent(id, company_name, contact, contact_phone, level, status, manager_id, term, create_time)"
                + " values (?, 'AppMerchantTest-top', 'c', '17505600001', 1, 2, ?, 1, now())", A, M);
        // The test of list-all builds its own token, with code 002010.
        t = token(A, M, "0003", "002012", "002018", "002022", "002026", "002030", "002031", "002032");
    }

    private long create(String name) throws Exception {
        Map<String, Object> vo = new HashMap<>();
        vo.put("name", name);
        vo.put("contact", "mc");
        vo.put("mobilePhone", "17505600011");
        // Province 11 and city 1101 are sent; the service test sets only the city.
        vo.put("province", 11);
        vo.put("city", 1101);
        JsonNode r = json(t, "/app/merchant/create-agent-its", vo);
        assertTrue(r.toString(), r.get("success").asBoolean());
        long id = r.at("/data/merchantId").asLong();
        // The merchantNo in the reply must equal the new merchant's flag_id column.
        assertEquals(r.at("/data/merchantNo").asText(), jdbcTemplate.queryForObject("select flag_id from merchant where id = ?", String.class, id));
        return id;
    }

    @Test
    public void createsMerchantWithStoreAndLoginAndRefusesMissingName() throws Exception {
        long id = create("AppMerchantTest-c");
        // Create attaches the merchant to the token's agent, opens a store named after the
        // merchant and adds exactly one login user.
        assertEquals(Long.valueOf(A), jdbcTemplate.queryForObject("select agent_id from merchant where id = ?", Long.class, id));
        assertEquals("AppMerchantTest-c", jdbcTemplate.queryForObject("select store_name from store where merchant_id = ?", String.class, id));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from merchant_user where merchant_id = ?", Integer.class, id));
        // An empty body gives the missing-name message.
        assertEquals("商户名称不能为空", msg(json(t, "/app/merchant/create-agent-its", new HashMap<>())));
    }

    @Test
    public void updatesWritesOffEnablesAndResetsPassword() throws Exception {
        long id = create("AppMerchantTest-u");
        Map<String, Object> vo = new HashMap<>();
        // The update body needs only the id and the field to change.
        vo.put("id", id);
        vo.put("contact", "mc2");
        assertTrue(json(t, "/app/merchant/update-agent-its", vo).get("success").asBoolean());
        assertEquals("mc2", jdbcTemplate.queryForObject("select contact from merchant where id = ?", String.class, id));

        // Write-off sets the merchant's status to 1 and enable 1 on its user. Updates are then
        // refused until enabled-all sets the status back to 0.
        assertTrue(form(t, "/app/merchant/write-off-all/" + id).get("success").asBoolean());
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select status from merchant where id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select enable from merchant_user where merchant_id = ?", Integer.class, id));
        assertEquals("当前状态不可以修改", msg(json(t, "/app/merchant/update-agent-its", vo)));
        assertTrue(form(t, "/app/merchant/enabled-all/" + id).get("success").asBoolean());
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select status from merchant where id = ?", Integer.class, id));
        // A + 99 has no merchant, so write-off answers with the not-found message.
        assertEquals("商户不存在", msg(form(t, "/app/merchant/write-off-all/" + (A + 99))));

        String before = jdbcTemplate.queryForObject("select password from merchant_user where merchant_id = ?", String.class, id);
        Map<String, Object> pw = new HashMap<>();
        pw.put("id", id);
        pw.put("password", "AppMerchantTest1");
        // reset-password-css takes the id and password as JSON; the test checks only that the
        // stored value changes.
        assertTrue(json(t, "/app/merchant/reset-password-css", pw).get("success").asBoolean());
        assertNotEquals(before, jdbcTemplate.queryForObject("select password from merchant_user where merchant_id = ?", String.class, id));
    }

    @Test
    public void checksRepeatedName() throws Exception {
        create("AppMerchantTest-r");
        // check-repeat answers true for the name just created and false for an unused one; an
        // empty body gives the missing-name message.
        assertTrue(json(t, "/app/merchant/check-repeat", "{\"merchantName\":\"AppMerchantTest-r\"}").at("/data/repeat").asBoolean());
        assertFalse(json(t, "/app/merchant/check-repeat", "{\"merchantName\":\"AppMerchantTest-none\"}").at("/data/repeat").asBoolean());
        assertEquals("商户名称不能为空", msg(json(t, "/app/merchant/check-repeat", "{}")));
    }

    @Test
    public void listsAndShowsOwnMerchants() throws Exception {
        long id = create("AppMerchantTest-l");
        JsonNode list = form(t, "/app/merchant/list-agent-its", "name", "AppMerchantTest-l", "version", "2.0");
        // The name filter gives one row, the created merchant; info reports the owning agent's
        // company name.
        assertEquals(list.toString(), 1, list.at("/data/total").asInt());
        assertEquals(id, list.at("/data/list/0/id").asLong());
        JsonNode info = form(t, "/app/merchant/info-agent-its/" + id);
        assertEquals(info.toString(), "AppMerchantTest-top", info.at("/data/agentName").asText());
    }

    @Test
    public void listOfASubAgentOfAnotherAgentShowsNothing() throws Exception {
        // This merchant sits under A + 1, which has no agent row here and is no sub-agent of A.
        jdbcTemplate.update("delete from merchant where agent_id = ?", A + 1);
        jdbcTemplate.update("insert into merchant (name, agent_id, p_agent_id, manager_id, status) values ('AppMerchantTest-f', ?, 0, 0, 0)", A + 1);
        String lister = token(A, M, "0003", "002010");
        // Listing with subAgentId A + 1 under A's agent id must give total 0.
        JsonNode list = form(lister, "/app/merchant/list-all", "subAgentId", A + 1, "version", "2.0");
        // The row is deleted before the assertion, so a failing assertion leaves nothing behind.
        jdbcTemplate.update("delete from merchant where agent_id = ?", A + 1);
        assertEquals(list.toString(), 0, list.at("/data/total").asInt());
    }

    @Test
    public void newMerchantServiceKeepsTheFieldsItIsGiven() throws Exception {
        // Binds the user stored under token t to this thread for the service calls; the finally
        // block unbinds it so the user does not stay on the thread after this test.
        ThreadContext.bind(objectMapper.readValue(stringRedisTemplate.opsForValue().get(t), UserInfoDTO.class));
        try {
            MerchantCommand c = new MerchantCommand();
            c.setName("AppMerchantTest-n");
            c.setContact("nc");
            c.setMobilePhone("17505600012");
            c.setCity(1101);
            // Only name, contact, phone and city are set; the assertions show that contact and the
            // store name are kept.
            long id = newMerchantService.newCreate(c).getMerchantId();
            assertEquals("nc", jdbcTemplate.queryForObject("select contact from merchant where id = ?", String.class, id));
            assertEquals("AppMerchantTest-n", jdbcTemplate.queryForObject("select store_name from store where merchant_id = ?", String.class, id));
            NewMerchantQueryCondition q = new NewMerchantQueryCondition();
            q.setName("AppMerchantTest-n");
            // Row 0 of page 1 must be the merchant created just above, with its phone.
            q.setPageNO(1);
            MerchantListDTO row = (MerchantListDTO) newMerchantService.list(q).getList().get(0);
            assertEquals(Long.valueOf(id), row.getId());
            assertEquals("17505600012", row.getMobilePhone());
        } finally {
            ThreadContext.unbind();
        }
    }
}
