/*
 * Walks product requests, invoices and applet deploys through their states by calling back-office
 * endpoints, reading product_audit, merchant_use_product, the wx_applet tables and Redis after
 * each step. rows() runs before every test and resets three audit rows, ID, INVOICE and APPLET, to
 * status 1 for one merchant and product. It also clears product uses and deploys and rewrites the
 * token row, so each test moves its own row without meeting another test's leftovers. Statuses are
 * checked as raw numbers: audits pass through 1, 2, 3 or 4, and deploys through 4 and 6.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Product requests, invoices and WeChat applets (001 /product, /invoice, /wx-applet). */
public class ProductWebTest extends WebTestSupport {

    /**
     * INVOICE and APPLET are the next two ids, 7_700_501 and 7_700_502, while PRODUCT reuses
     * 7_700_500, so the product, merchant, agent and first audit share one id.
     */
    private static final long ID = 7_700_500L, INVOICE = ID + 1, APPLET = ID + 2, PRODUCT = ID;
    private static final String NAME = "ProductWebTest";
    /**
     * A fresh session for each test instance, built from the id and the five code strings.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "1701", "1702", "1703", "1704", "1705");

    @Before
    public void rows() {
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", ID, NAME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, ?, ?, ?, 1)", ID, NAME, ID, ID, ID, ID);
        jdbcTemplate.update("replace into product (id, name) values (?, ?)", PRODUCT, NAME + "-p");
        // Each audit row is reset to status 1 and enable 0 and loses its old messages, so
        // rejection text from a past run cannot satisfy the message check.
        for (long id : new long[]{ID, INVOICE, APPLET}) {
            jdbcTemplate.update("replace into product_audit (id, merchant_id, product_id, status, enable, create_time) values (?, ?, ?, 1, 0, now())", id, ID, PRODUCT);
            jdbcTemplate.update("delete from product_audit_msg where product_audit_id = ?", id);
        }
        // Clearing product uses makes the counts of 1 below exact.
        jdbcTemplate.update("delete from merchant_use_product where merchant_id = ?", ID);
        jdbcTemplate.update("delete from wx_applet_deploy where merchant_id = ?", ID);
        // The token row carries appid wxa7; the applet list shows it, and the audit callback is
        // sent with it.
        jdbcTemplate.update("replace into wx_applet_token (id, merchant_id, product_id, authorizer_appid, status, pay_switch, create_time) values (?, ?, ?, 'wxa7', 1, 0, now())", ID, ID, PRODUCT);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * Reads one integer column of a product_audit row by id; callers pass status or enable.
     */
    private int col(String column, long id) {
        return jdbcTemplate.queryForObject("select " + column + " from product_audit where id = ?", Integer.class, id);
    }

    @Test
    public void productRequestIsSubmittedAuditedAndEnabled() throws Exception {
        // Before any step, the agent search must show the merchant and the label for status 1.
        mockMvc.perform(json("/product/agent-search", "{\"id\":" + ID + ",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.agentProductAudit[0].merchantName").value(NAME)).andExpect(jsonPath("$.data.agentProductAudit[0].statusValue").value("开通申请"));
        // Agent approval moves status 1 to 2; repeating it on the same row must fail once the row
        // has left status 1.
        mockMvc.perform(post("/product/agent-audit").session(session).param("id", "" + ID)).andExpect(jsonPath("$.success").value(true));
        assertEquals(2, col("status", ID));
        mockMvc.perform(post("/product/agent-audit").session(session).param("id", "" + ID)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(json("/product/search", "{\"merchantName\":\"" + NAME + "\",\"statusValue\":2,\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.agentProductAudit[0].productName").value(NAME + "-p"));
        // Final approval with status 3 also adds exactly one merchant_use_product row linking the
        // merchant to the product.
        mockMvc.perform(post("/product/audit").session(session).param("id", "" + ID).param("status", "3").param("description", NAME)).andExpect(jsonPath("$.success").value(true));
        assertEquals(3, col("status", ID));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from merchant_use_product where merchant_id = ? and product_id = ?", Integer.class, ID, PRODUCT));
        // Enable sets enable to 1, and the agent search then shows the enabled label.
        mockMvc.perform(post("/product/enable/" + ID).session(session)).andExpect(jsonPath("$.success").value(true));
        assertEquals(1, col("enable", ID));
        mockMvc.perform(json("/product/agent-search", "{\"id\":" + ID + ",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.agentProductAudit[0].enable").value(1)).andExpect(jsonPath("$.data.agentProductAudit[0].enableValue").value("已启用"));
    }

    @Test
    public void invoiceIsRejectedThenEnabledAndDisabled() throws Exception {
        // The invoice row is moved to 2 first, the state from which submit-audit is exercised
        // here.
        jdbcTemplate.update("update product_audit set status = 2 where id = ?", INVOICE);
        // Status 0 with a reject reason must set the row to 4 and store the reason as its audit
        // message.
        mockMvc.perform(json("/invoice/submit-audit", "{\"productAuditId\":" + INVOICE + ",\"status\":0,\"rejectReason\":\"" + NAME + "\"}"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(4, col("status", INVOICE));
        assertEquals(NAME, jdbcTemplate.queryForObject("select audit_msg from product_audit_msg where product_audit_id = ?", String.class, INVOICE));
        // A submit-audit request with no status is refused.
        mockMvc.perform(json("/invoice/submit-audit", "{\"productAuditId\":" + INVOICE + "}")).andExpect(jsonPath("$.success").value(false));
        // Enabling the invoice also adds one product use for the merchant; the count is exact
        // because rows() cleared them.
        mockMvc.perform(post("/invoice/enable").session(session).param("productAuditId", "" + INVOICE)).andExpect(jsonPath("$.success").value(true));
        assertEquals(1, col("enable", INVOICE));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from merchant_use_product where merchant_id = ?", Integer.class, ID));
        mockMvc.perform(post("/invoice/disable").session(session).param("productAuditId", "" + INVOICE)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, col("enable", INVOICE));
    }

    @Test
    public void appletIsListedAndItsPaySwitchChanged() throws Exception {
        mockMvc.perform(json("/wx-applet/manager/list", "{\"merchantName\":\"" + NAME + "\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.agentProductAudit[0].merchantName").value(NAME))
                .andExpect(jsonPath("$.data.agentProductAudit[0].productName").value(NAME + "-p"))
                .andExpect(jsonPath("$.data.agentProductAudit[0].appid").value("wxa7"));
        jdbcTemplate.update("update product_audit set status = 2 where id = ?", APPLET);
        // Searching by id returns only the APPLET row, and its status 2 has its own label.
        mockMvc.perform(json("/wx-applet/manager/list", "{\"id\":" + APPLET + ",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.agentProductAudit.length()").value(1)).andExpect(jsonPath("$.data.agentProductAudit[0].id").value(APPLET))
                .andExpect(jsonPath("$.data.agentProductAudit[0].status").value(2)).andExpect(jsonPath("$.data.agentProductAudit[0].statusValue").value("已提交申请"));
        // The request names APPLET, but the token row that changes is ID, the one rows() wrote for
        // this merchant and product. The cached token in Redis under
        // wx_applet_token-7700500-7700500 must carry the new switch too.
        mockMvc.perform(json("/wx-applet/update-pay-switch", "{\"id\":" + APPLET + ",\"paySwitch\":1}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select pay_switch from wx_applet_token where id = ?", Integer.class, ID));
        String token = stringRedisTemplate.opsForValue().get("wx_applet_token-" + ID + "-" + PRODUCT);
        assertTrue(token, token.contains("\"paySwitch\":1"));
        // An id with no audit row is refused.
        mockMvc.perform(json("/wx-applet/update-pay-switch", "{\"id\":-1,\"paySwitch\":1}")).andExpect(jsonPath("$.success").value(false));
        // Reset is refused in this state, where rows() left no deploy row for the merchant.
        mockMvc.perform(post("/wx-applet/reset-deploy/" + APPLET).session(session)).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void failedAppletAuditKeepsItsReason() throws Exception {
        // A deploy waiting at status 4 is the row the callback is expected to change.
        jdbcTemplate.update("insert into wx_applet_deploy (merchant_id, product_id, status, create_time) values (?, ?, 4, now())", ID, PRODUCT);
        // The callback is a GET sent with no session; a failed audit must turn the deploy to
        // status 6 and keep the reason in audit_info.
        mockMvc.perform(get("/wx-applet/audit/callback").param("appid", "wxa7").param("success", "false").param("reason", NAME + " reason"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(NAME + " reason", jdbcTemplate.queryForObject("select audit_info from wx_applet_deploy where merchant_id = ? and status = 6", String.class, ID));
    }
}
