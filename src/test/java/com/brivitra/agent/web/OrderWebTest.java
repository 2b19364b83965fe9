/*
 * Seeds one agent, one sub-agent under it, a manager and two merchants, plus one pro-rata price
 * row for each merchant. It then drives the order dashboards, overviews, detail lists, pipeline
 * totals and business reports through MockMvc. JSON fields and the XLSX, XLS and CSV exports are
 * checked against sums of those two price rows. Merchant ME belongs to the agent directly, while
 * merchant ME + 1 belongs to the sub-agent and names ME as p_agent_id, so the own-merchant side of
 * a split sees 300 and the sub-agent side sees 50. Every test relies on the @Before fixture, and
 * @After removes only the price rows.
 */
package com.brivitra.agent.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import java.io.ByteArrayInputStream;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Dashboards, order overviews, order details and the order pipeline overview of an agent's merchants and the business reports (001 index, /agent-order-overview, /agent-order-detail, /order-pipeline-overview, /business). */
public class OrderWebTest extends WebTestSupport {

    /**
     * Base id for all fixture rows. The sub-agent and the second merchant use ME + 1, so these ids
     * must stay free of other tests' data.
     */
    private static final long ME = 7_600_901L;
    /**
     * Shared JSON body used by the overview, pay-entry and detail endpoints: the first page of ten
     * rows, filtered to agent ME.
     */
    private static final String QUERY = "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"query\":{\"agentId\":" + ME + "}}";
    /**
     * Session for agent and user ME, used by json(). Tests that call endpoints with other code
     * sets build a separate session.
     */
    private final MockHttpSession session = backOfficeSession(ME, ME, "015", "023", "0317", "0318", "0381", "220000", "220001");

    @Before
    public void orders() {
        // Price rows are cleared first so that stale rows for these merchants from an earlier run
        // cannot add to the sums.
        jdbcTemplate.update("delete from agent_prorata_price where merchant_id in (?, ?)", ME, ME + 1);
        // Removes any other sub-agent of ME so the dashboard counts exactly one, the row replaced
        // below.
        jdbcTemplate.update("delete from agent where p_id = ?", ME);
        // MySQL REPLACE deletes a row with the same key before inserting, so reruns overwrite the
        // fixture rows instead of clashing with them.
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'OrderWebTest', 1, 2)", ME);
        // Sub-agent ME + 1 with p_id ME. It is the one sub-agent the dashboard counts and the
        // owner of merchant ME + 1.
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status, p_id) values (?, 0, 0, 'OrderWebTest-sub', 0, 2, ?)", ME + 1, ME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'OrderWebTest', '13760000909', 1, 0, 1)", ME, ME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, manager_id, status) values (?, 'OrderWebTest-m1', ?, ?, 0)", ME, ME, ME);
        // The second merchant belongs to the sub-agent but records ME as p_agent_id. Agent-level
        // totals are expected to include it, e.g. 300 + 50 = 350.
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, status) values (?, 'OrderWebTest-m2', ?, ?, ?, 0)", ME + 1, ME + 1, ME, ME);
        // Two price rows. Merchant ME, type 0: 3 orders for 300, one refund of 20, real price 280.
        // Merchant ME + 1, type 1: 2 orders for 50, no refund, one day later. The type value
        // reappears as payEntry in the pay-entry overview.
        jdbcTemplate.update("insert into agent_prorata_price (merchant_id, agent_id, type, count, price, refund_count, refund_price, prorata, count_time,"
                + " real_price, dis_count_price, effective_amount, service_fee) values (?, ?, 0, 3, 300, 1, 20, 1.5, '2030-01-02', 280, 20, 280, 1.8),"
                + " (?, ?, 1, 2, 50, 0, 0, 0.5, '2030-01-03', 50, 0, 50, 0.3)", ME, ME, ME + 1, ME + 1);
    }

    @After
    public void noOrdersLeft() {
        // Only the price rows go; agents, managers and merchants stay and are overwritten by the
        // next setup.
        jdbcTemplate.update("delete from agent_prorata_price where merchant_id in (?, ?)", ME, ME + 1);
    }

    /**
     * JSON POST with the class session; tests needing other codes build the request by hand.
     */
    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void agentDashboardCountsSubAgentsAndMerchants() throws Exception {
        // Expected counts follow the fixture: one agent has p_id ME, and two merchants reach ME,
        // one directly and one through p_agent_id.
        mockMvc.perform(post("/agent-index/statistics").session(session))
                .andExpect(jsonPath("$.data.totalSubAgentCount").value(1)).andExpect(jsonPath("$.data.totalMerchantCount").value(2));
    }

    @Test
    public void merchantPieCountsTheManagersMerchantsByType() throws Exception {
        // Cleared first so leftovers from a run that stopped before the final delete do not change
        // the counts.
        jdbcTemplate.update("delete from sign_merchant_base_info where merchant_id in (?, ?)", ME, ME + 1);
        jdbcTemplate.update("insert into sign_merchant_base_info (merchant_id, merchant_type) values (?, '03'), (?, '01')", ME, ME + 1);
        // The two merchants have different merchant_type values, giving two slices of 1 at indexes
        // 0 and 2, while the slice at index 1 stays 0.
        mockMvc.perform(post("/index/merchant-pie-self").session(session))
                .andExpect(jsonPath("$.data[0].value").value(1)).andExpect(jsonPath("$.data[1].value").value(0)).andExpect(jsonPath("$.data[2].value").value(1));
        // Cleaned up here rather than in @After because only this test writes the table.
        jdbcTemplate.update("delete from sign_merchant_base_info where merchant_id in (?, ?)", ME, ME + 1);
    }

    @Test
    public void agentOverviewSumsTheAgentsMerchants() throws Exception {
        // Row 0 is merchant ME with 300 amount, 3 orders, 20 discount, 280 paid and one refund.
        // Row 1 is the 50 of merchant ME + 1, so totalCount is 2.
        mockMvc.perform(json("/agent-order-overview/agent-overview-all", QUERY))
                .andExpect(jsonPath("$.data.dataList[0].amount").value(300.0)).andExpect(jsonPath("$.data.dataList[0].orderCount").value(3))
                .andExpect(jsonPath("$.data.dataList[0].discount").value(20.0)).andExpect(jsonPath("$.data.dataList[0].realPayAmount").value(280.0))
                .andExpect(jsonPath("$.data.dataList[0].refundCount").value(1))
                .andExpect(jsonPath("$.data.dataList[1].amount").value(50.0)).andExpect(jsonPath("$.data.page.totalCount").value(2));
        // The count endpoint adds both rows: 300 + 50 = 350 and 3 + 2 = 5 orders. Refunds stay at
        // 1 because only the first row has one.
        mockMvc.perform(json("/agent-order-overview/agent-overview-count-all", QUERY))
                .andExpect(jsonPath("$.data.amount").value(350.0)).andExpect(jsonPath("$.data.orderCount").value(5)).andExpect(jsonPath("$.data.refundCount").value(1));
    }

    @Test
    public void agentOverviewSheetHoldsEveryColumn() throws Exception {
        // The export takes the query as form parameters with dotted names instead of a JSON body,
        // and the response body is the raw XLSX bytes.
        byte[] xlsx = mockMvc.perform(post("/agent-order-overview/export-agent-overview-all").session(session)
                .param("query.agentId", String.valueOf(ME)).param("page.pageNO", "1").param("page.everyPageCount", "10"))
                .andReturn().getResponse().getContentAsByteArray();
        // Row 1 is the row after row 0 and must hold the agent name and the figures of merchant
        // ME.
        Row row = new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0).getRow(1);
        assertEquals("OrderWebTest", row.getCell(0).getStringCellValue());
        // The six numeric cells are joined into one string so a single assertion shows all of
        // them: 300, 3, 20, 280, 20 and 1, the figures of the first price row.
        assertEquals("300.0 3.0 20.0 280.0 20.0 1.0", row.getCell(1).getNumericCellValue() + " " + row.getCell(2).getNumericCellValue() + " "
                + row.getCell(3).getNumericCellValue() + " " + row.getCell(4).getNumericCellValue() + " " + row.getCell(5).getNumericCellValue()
                + " " + row.getCell(6).getNumericCellValue());
    }

    @Test
    public void exportFromALaterListPageHoldsTheFirstRows() throws Exception {
        // With only two rows, page 2 of ten is empty as a list, yet the sheet must still start
        // with the agent's row. The export is therefore expected to ignore pageNO.
        byte[] xlsx = mockMvc.perform(post("/agent-order-overview/export-agent-overview-all").session(session)
                .param("query.agentId", String.valueOf(ME)).param("page.pageNO", "2").param("page.everyPageCount", "10"))
                .andReturn().getResponse().getContentAsByteArray();
        assertEquals("OrderWebTest", new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        // Same check for the pipeline detail export. It uses its own session and filters to
        // merchant ME and pay type 0, the type of that merchant's price row.
        xlsx = mockMvc.perform(post("/order-pipeline-overview/export-overview-detail-list").session(backOfficeSession(ME, ME, "200070"))
                .param("merchantId", String.valueOf(ME)).param("payTypes", "0").param("page.pageNO", "2").param("page.everyPageCount", "10"))
                .andReturn().getResponse().getContentAsByteArray();
        // The text that CommissionWebTest.sheet returns for these bytes must contain the merchant
        // name.
        assertTrue(CommissionWebTest.sheet(xlsx).contains("OrderWebTest-m1"));
    }

    @Test
    public void payEntryOverviewListsEachDayAndEntry() throws Exception {
        // Session with its own codes, shared by the four pay-entry calls below.
        MockHttpSession payEntry = backOfficeSession(ME, ME, "0321", "0322", "0332", "0340");
        // Row 0 is payEntry 1, the type of the 50 row, with its name string, a day and 2 orders.
        // Row 1 carries the 20 discount, 280 paid and one refund of the type 0 row.
        mockMvc.perform(post("/agent-order-overview/merchant-pay-entry-overview-all").session(payEntry).contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.dataList[0].payEntry").value(1)).andExpect(jsonPath("$.data.dataList[0].payEntryName").value("支付宝"))
                .andExpect(jsonPath("$.data.dataList[0].countTime").exists()).andExpect(jsonPath("$.data.dataList[0].amount").value(50.0))
                .andExpect(jsonPath("$.data.dataList[0].orderCount").value(2)).andExpect(jsonPath("$.data.dataList[1].discount").value(20.0))
                .andExpect(jsonPath("$.data.dataList[1].realPayAmount").value(280.0)).andExpect(jsonPath("$.data.dataList[1].refundCount").value(1));
        // Totals over both rows: 350 amount, 5 orders, 20 discount and 280 + 50 = 330 paid.
        mockMvc.perform(post("/agent-order-overview/merchant-pay-entry-overview-count-all").session(payEntry).contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.amount").value(350.0)).andExpect(jsonPath("$.data.orderCount").value(5))
                .andExpect(jsonPath("$.data.discount").value(20.0)).andExpect(jsonPath("$.data.realPayAmount").value(330.0)).andExpect(jsonPath("$.data.refundCount").value(1));
        // The sub-agent variant lists the type 0 row of 300 at index 1, with the type 0 name
        // string.
        mockMvc.perform(post("/sub-agent-order-overview/merchant-pay-entry-overview-all").session(payEntry).contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.dataList[1].amount").value(300.0)).andExpect(jsonPath("$.data.dataList[1].payEntry").value(0))
                .andExpect(jsonPath("$.data.dataList[1].payEntryName").value("微信"));
        // At merchant level, index 0 is the type 0 entry.
        mockMvc.perform(post("/merchant-order-overview/merchant-pay-entry-overview-all").session(payEntry).contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.dataList[0].payEntry").value(0)).andExpect(jsonPath("$.data.dataList[0].payEntryName").value("微信"));
    }

    @Test
    public void subAgentMerchantOverviewNamesTheSalesman() throws Exception {
        // With this single code, the first row shows the name of manager ME, the manager_id of
        // merchant ME, together with that merchant's 300.
        mockMvc.perform(post("/merchant-order-overview/merchant-overview-all").session(backOfficeSession(ME, ME, "0338"))
                .contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.dataList[0].managerName").value("OrderWebTest")).andExpect(jsonPath("$.data.dataList[0].amount").value(300.0));
    }

    @Test
    public void orderDetailsAreSummedAndListedPerMerchantAndDay() throws Exception {
        MockHttpSession detail = backOfficeSession(ME, ME, "0345", "0346");
        // Sum over both merchants: 300 + 50 = 350 order amount and one refund.
        mockMvc.perform(post("/agent-order-detail/detail-sum-all").session(detail).contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.orderAmount").value(350.0)).andExpect(jsonPath("$.data.refundNum").value(1));
        // Row 0 is merchant ME + 1. Its 50 amount, 50 paid, 50 real amount, fee 0.3 and commission
        // 0.5 match the seeded real_price, effective_amount, service_fee and prorata of that row.
        mockMvc.perform(post("/agent-order-detail/detail-all").session(detail).contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.dataList[0].merchantName").value("OrderWebTest-m2")).andExpect(jsonPath("$.data.dataList[0].amount").value(50.0))
                .andExpect(jsonPath("$.data.dataList[0].realPayAmount").value(50.0)).andExpect(jsonPath("$.data.dataList[0].realAmount").value(50.0))
                .andExpect(jsonPath("$.data.dataList[0].fee").value(0.3)).andExpect(jsonPath("$.data.dataList[0].commission").value(0.5));
    }

    @Test
    public void pipelineTotalsSplitTheAgentsOwnAndItsSubAgentsMerchants() throws Exception {
        // An empty body applies no filter: the own-merchant side gives 300 with the 20 refund of
        // merchant ME.
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-merchant-its", "{}"))
                .andExpect(jsonPath("$.data.orderAmount").value(300.0)).andExpect(jsonPath("$.data.refundAmount").value(20.0));
        // The sub-agent side yields only the 50 of merchant ME + 1.
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-sub-its", "{}")).andExpect(jsonPath("$.data.orderAmount").value(50.0));
        // Filtering the sub-agent side by the name of the agent's own merchant matches nothing.
        // The field is then absent rather than 0.
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-sub-its", "{\"roleNameType\":3,\"roleName\":\"OrderWebTest-m1\"}"))
                .andExpect(jsonPath("$.data.orderAmount").doesNotExist());
        // A start day after both seeded days leaves no rows, yet here the own-merchant side
        // reports 0 instead of omitting the field as the call above did.
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-merchant-its", "{\"startTime\":\"2030-01-04\"}"))
                .andExpect(jsonPath("$.data.orderAmount").value(0));
    }

    @Test
    public void pipelineDayFilterKeepsThatDayOnly() throws Exception {
        // Start and end on the same day keep the 50 row, which falls on that day, so the end day
        // is included.
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-sub-its", "{\"startTime\":\"2030-01-03\",\"endTime\":\"2030-01-03\"}"))
                .andExpect(jsonPath("$.data.orderAmount").value(50.0));
        // The 300 row lies on the day before, so the own-merchant side drops to 0.
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-merchant-its", "{\"startTime\":\"2030-01-03\",\"endTime\":\"2030-01-03\"}"))
                .andExpect(jsonPath("$.data.orderAmount").value(0));
    }

    @Test
    public void agentBusinessRowIsSearchedAndExported() throws Exception {
        // Session with the codes for searching and exporting agent business rows.
        MockHttpSession business = backOfficeSession(ME, ME, "2000", "2002");
        // A merchant-name filter alone returns the single row of merchant ME, with price 300 and
        // totalCount 1.
        mockMvc.perform(post("/business/agent-search").session(business).contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"agentCountOrder\":{\"merchantName\":\"OrderWebTest-m1\"}}"))
                .andExpect(jsonPath("$.data.agentCountOrders[0].agentCountOrder.merchantName").value("OrderWebTest-m1"))
                .andExpect(jsonPath("$.data.agentCountOrders[0].agentCountOrder.price").value(300.0)).andExpect(jsonPath("$.data.page.totalCount").value(1));
        // This export is an XLS (HSSF) workbook, and the filter travels as a form parameter.
        byte[] xls = mockMvc.perform(post("/business/agent/export").session(business).param("agentCountOrder.merchantName", "OrderWebTest-m1"))
                .andReturn().getResponse().getContentAsByteArray();
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        // Row 2 holds the merchant's row: column 1 is the name and column 5 the price as text with
        // two decimals.
        assertEquals("OrderWebTest-m1", sheet.getRow(2).getCell(1).getStringCellValue());
        assertEquals("300.00", sheet.getRow(2).getCell(5).getStringCellValue());
    }

    @Test
    public void allOrdersAreFilteredAndExportedWithTheirFee() throws Exception {
        MockHttpSession all = backOfficeSession(ME, ME, "2008", "2009");
        // Filtered to merchant ME, one order row comes back carrying the seeded service_fee of
        // 1.8.
        mockMvc.perform(post("/business/pay-order/all").session(all).contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"merchantName\":\"OrderWebTest-m1\"}"))
                .andExpect(jsonPath("$.data.payOrderAllSearchResult.page.totalCount").value(1))
                .andExpect(jsonPath("$.data.payOrderAllSearchResult.payOrderAllInfos[0].serviceFee").value(1.8));
        // CSV export with the same merchant filter.
        byte[] csv = mockMvc.perform(post("/business/pay-order/all-export").session(all).param("merchantName", "OrderWebTest-m1"))
                .andReturn().getResponse().getContentAsByteArray();
        // The bytes are decoded as GBK so the type 0 name string compares equal. Splitting on
        // carriage returns and taking index 2 picks the third segment, which must hold merchant
        // ME's amounts to two decimals and its fee to four.
        assertEquals("1,OrderWebTest,OrderWebTest-m1,300.00,20.00,3,1,0.00,0.00,1.8000,微信,", new String(csv, "GBK").split("\r")[2]);
    }
}
