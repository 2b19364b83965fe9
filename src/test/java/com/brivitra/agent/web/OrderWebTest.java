package com.brivitra.agent.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import java.io.ByteArrayInputStream;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Dashboards, order overviews, order details and the order pipeline overview of an agent's merchants and the business reports (001 index, /agent-order-overview, /agent-order-detail, /order-pipeline-overview, /business). */
public class OrderWebTest extends WebTestSupport {

    private static final long ME = 7_600_901L;
    private static final String QUERY = "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"query\":{\"agentId\":" + ME + "}}";
    private final MockHttpSession session = backOfficeSession(ME, ME, "015", "0317", "0318", "0381", "220000", "220001");

    @Before
    public void orders() {
        jdbcTemplate.update("delete from agent_prorata_price where merchant_id in (?, ?)", ME, ME + 1);
        jdbcTemplate.update("delete from agent where p_id = ?", ME);
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status) values (?, 0, 0, 'OrderWebTest', 1, 2)", ME);
        jdbcTemplate.update("replace into agent (id, manager_id, term, company_name, level, status, p_id) values (?, 0, 0, 'OrderWebTest-sub', 0, 2, ?)", ME + 1, ME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, mobile_phone, sex, status, type) values (?, ?, 'OrderWebTest', '13760000909', 1, 0, 1)", ME, ME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, manager_id, status) values (?, 'OrderWebTest-m1', ?, ?, 0)", ME, ME, ME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, status) values (?, 'OrderWebTest-m2', ?, ?, ?, 0)", ME + 1, ME + 1, ME, ME);
        jdbcTemplate.update("insert into agent_prorata_price (merchant_id, agent_id, type, count, price, refund_count, refund_price, prorata, count_time)"
                + " values (?, ?, 0, 3, 300, 1, 20, 1.5, '2030-01-02'), (?, ?, 1, 2, 50, 0, 0, 0.5, '2030-01-03')", ME, ME, ME + 1, ME + 1);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void agentDashboardCountsSubAgentsAndMerchants() throws Exception {
        mockMvc.perform(post("/agent-index/statistics").session(session))
                .andExpect(jsonPath("$.data.totalSubAgentCount").value(1)).andExpect(jsonPath("$.data.totalMerchantCount").value(2));
    }

    @Test
    public void agentOverviewSumsTheAgentsMerchants() throws Exception {
        mockMvc.perform(json("/agent-order-overview/agent-overview-all", QUERY))
                .andExpect(jsonPath("$.data.dataList[0].orderAmount").value(300.0)).andExpect(jsonPath("$.data.dataList[0].orderNum").value(3))
                .andExpect(jsonPath("$.data.dataList[1].orderAmount").value(50.0)).andExpect(jsonPath("$.data.page.totalCount").value(2));
        mockMvc.perform(json("/agent-order-overview/agent-overview-count-all", QUERY))
                .andExpect(jsonPath("$.data.amount").value(350.0)).andExpect(jsonPath("$.data.orderCount").value(5)).andExpect(jsonPath("$.data.refundCount").value(1));
    }

    @Test
    public void orderDetailsAreSummedAndListedPerMerchantAndDay() throws Exception {
        MockHttpSession detail = backOfficeSession(ME, ME, "0345", "0346");
        mockMvc.perform(post("/agent-order-detail/detail-sum-all").session(detail).contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.orderAmount").value(350.0)).andExpect(jsonPath("$.data.refundNum").value(1));
        mockMvc.perform(post("/agent-order-detail/detail-all").session(detail).contentType(MediaType.APPLICATION_JSON).content(QUERY))
                .andExpect(jsonPath("$.data.dataList[0].merchantName").value("OrderWebTest-m2"));
    }

    @Test
    public void pipelineTotalsSplitTheAgentsOwnAndItsSubAgentsMerchants() throws Exception {
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-merchant-its", "{}"))
                .andExpect(jsonPath("$.data.orderAmount").value(300.0)).andExpect(jsonPath("$.data.refundAmount").value(20.0));
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-sub-its", "{}")).andExpect(jsonPath("$.data.orderAmount").value(50.0));
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-merchant-its", "{\"startTime\":\"2030-01-04\"}"))
                .andExpect(jsonPath("$.data.orderAmount").value(0));
    }

    @Test
    public void pipelineDayFilterKeepsThatDayOnly() throws Exception {
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-sub-its", "{\"startTime\":\"2030-01-03\",\"endTime\":\"2030-01-03\"}"))
                .andExpect(jsonPath("$.data.orderAmount").value(50.0));
        mockMvc.perform(json("/order-pipeline-overview/order-count-data-agent-merchant-its", "{\"startTime\":\"2030-01-03\",\"endTime\":\"2030-01-03\"}"))
                .andExpect(jsonPath("$.data.orderAmount").value(0));
    }

    @Test
    public void agentBusinessRowIsSearchedAndExported() throws Exception {
        MockHttpSession business = backOfficeSession(ME, ME, "2000", "2002");
        mockMvc.perform(post("/business/agent-search").session(business).contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"agentCountOrder\":{\"merchantName\":\"OrderWebTest-m1\"}}"))
                .andExpect(jsonPath("$.data.agentCountOrders[0].agentCountOrder.merchantName").value("OrderWebTest-m1"))
                .andExpect(jsonPath("$.data.agentCountOrders[0].agentCountOrder.price").value(300.0)).andExpect(jsonPath("$.data.page.totalCount").value(1));
        byte[] xls = mockMvc.perform(post("/business/agent/export").session(business).param("agentCountOrder.merchantName", "OrderWebTest-m1"))
                .andReturn().getResponse().getContentAsByteArray();
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        assertEquals("OrderWebTest-m1", sheet.getRow(2).getCell(1).getStringCellValue());
        assertEquals("300.00", sheet.getRow(2).getCell(5).getStringCellValue());
    }
}
