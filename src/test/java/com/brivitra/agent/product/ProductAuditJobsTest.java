/*
 * Runs product-audit requests through ProductApplication and checks the tables with jdbcTemplate
 * and ProductQuery. rows() resets an agent, a merchant and two audit requests for one product to
 * status 1 with enable 0. It also clears their audit messages and the merchant's product uses. One
 * request is submitted (status 2) and then passed (3), which must store a message and add a
 * merchant_use_product row copied from the merchant's agent links. The other is failed (4)
 * straight from status 1, gets no use row, and then has its enable flag toggled.
 */
package com.brivitra.agent.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.product.ddd.application.ProductApplication;
import com.brivitra.agent.product.ddd.application.exception.ProductOfficialCheckException;
import com.brivitra.agent.product.ddd.application.exception.ProductOperterChenkException;
import com.brivitra.agent.product.ddd.dal.condition.ProductCondition;
import com.brivitra.agent.product.ddd.dal.dto.ProductDTO;
import com.brivitra.agent.product.ddd.domain.service.command.ProductCheck;
import com.brivitra.agent.product.ddd.query.ProductQuery;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Product audit as the 001 product controller runs it: submit, first audit (pass or fail), enable. */
public class ProductAuditJobsTest extends WebTestSupport {

    /**
     * Several constants share one value because they key different tables; MANAGER is both the
     * auditing manager and the merchant's manager and customer service.
     */
    private static final long AGENT = 7_000_004L, PARENT = 7_000_005L, MERCHANT = 7_000_004L, MANAGER = 7_000_004L;
    private static final long PRODUCT = 7_000_004L, PASSED = 7_000_004L, FAILED = 7_000_005L;
    private static final String NAME = "ProductAuditJobsTest";

    @Autowired private ProductApplication application;
    @Autowired private ProductQuery query;

    @Before
    public void rows() {
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", AGENT, NAME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, ?, ?, ?, 1)", MERCHANT, NAME, AGENT, PARENT, MANAGER, MANAGER);
        for (long id : new long[]{PASSED, FAILED}) {
            // REPLACE returns both requests to status 1 and enable 0 on every run, so audits from
            // a previous run don't carry over.
            jdbcTemplate.update("replace into product_audit (id, merchant_id, product_id, status, enable, create_time) values (?, ?, ?, 1, 0, now())", id, MERCHANT, PRODUCT);
            jdbcTemplate.update("delete from product_audit_msg where product_audit_id = ?", id);
        }
        jdbcTemplate.update("delete from merchant_use_product where merchant_id = ?", MERCHANT);
    }

    private int status(long id) {
        return jdbcTemplate.queryForObject("select status from product_audit where id = ?", Integer.class, id);
    }

    /**
     * officialCheck records MANAGER as the auditor; the description is stored as that manager's
     * audit message for the request.
     */
    private void audit(long id, int status, String description) {
        ProductCheck check = new ProductCheck();
        check.setId(id);
        check.setStatus(status);
        check.setDescription(description);
        application.officialCheck(check, MANAGER);
    }

    @Test
    public void submittedRequestPassesWithAuditMessageAndMerchantUse() {
        // Submitting moves status 1 to 2; submitting again on status 2 must throw
        // ProductOperterChenkException.
        application.operterCheck(PASSED);
        assertEquals(2, status(PASSED));
        try {
            application.operterCheck(PASSED);
            fail("a second submit is refused");
        } catch (ProductOperterChenkException expected) {
        }

        // Passing sets status 3, stores the message keyed by request and manager, and creates a
        // use row whose agent_id and p_agent_id come from the merchant and product_id from the
        // request.
        audit(PASSED, 3, "passed by " + NAME);
        assertEquals(3, status(PASSED));
        assertEquals("passed by " + NAME, jdbcTemplate.queryForObject(
                "select audit_msg from product_audit_msg where product_audit_id = ? and manager_id = ?", String.class, PASSED, MANAGER));
        Map<String, Object> use = jdbcTemplate.queryForMap("select agent_id, p_agent_id, product_id from merchant_use_product where merchant_id = ?", MERCHANT);
        assertEquals(AGENT, ((Number) use.get("agent_id")).longValue());
        assertEquals(PARENT, ((Number) use.get("p_agent_id")).longValue());
        assertEquals(PRODUCT, ((Number) use.get("product_id")).longValue());

        ProductCondition condition = new ProductCondition();
        condition.setAgentId(AGENT);
        condition.setId(PASSED);
        // The operator list filtered by agent and request id returns just this request, with its
        // new status and the merchant's name joined in.
        List<ProductDTO> items = query.serchProductListForOperatorManage(condition).getItems();
        assertEquals(1, items.size());
        assertEquals(Integer.valueOf(3), items.get(0).getStatus());
        assertEquals(NAME, items.get(0).getMerchantName());
    }

    @Test
    public void failedAuditAddsNoMerchantUseAndEnableToggles() {
        // A failure is accepted directly from status 1, without the submit step.
        audit(FAILED, 4, "missing licence");
        assertEquals(4, status(FAILED));
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from merchant_use_product where merchant_id = ?", Integer.class, MERCHANT));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from product_audit_msg where product_audit_id = ?", Integer.class, FAILED));
        // Failing an already failed request, and failing id -1, both throw
        // ProductOfficialCheckException; the message count staying at 1 shows neither left a row.
        for (long id : new long[]{FAILED, -1L}) {
            try {
                audit(id, 4, "again");
                fail("a repeated failure or an unknown request is refused");
            } catch (ProductOfficialCheckException expected) {
            }
        }
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from product_audit_msg where product_audit_id = ?", Integer.class, FAILED));

        // enable toggles the column: 0 becomes 1 on the first call and 0 again on the second, even
        // for a failed request.
        application.enable(FAILED);
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select enable from product_audit where id = ?", Integer.class, FAILED));
        application.enable(FAILED);
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select enable from product_audit where id = ?", Integer.class, FAILED));
    }
}
