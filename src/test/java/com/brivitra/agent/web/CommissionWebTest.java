/*
 * Seeds one commission_statistics row for a fixed agent and checks that the agent, sub-agent and
 * facilitator list endpoints return its amounts, that the pay-channel detail returns the
 * commission for a month, and that the export yields a spreadsheet containing the row's figures.
 * The @Before method deletes and re-inserts that row before each test, so the agent's list total
 * is exactly one. sheet() turns the exported bytes into pipe-separated text so the assertions can
 * search it as a string.
 */
package com.brivitra.agent.web;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import java.io.ByteArrayInputStream;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Agent, sub-agent and facilitator commissions, their pay-channel details and exports (001 /agent-commission, /sub-agent-commission, /facilitator-commission). */
public class CommissionWebTest extends WebTestSupport {

    private static final long ME = 7_600_701L;
    /**
     * Shared body for the list endpoints: first page of ten rows, filtered to ME.
     */
    private static final String QUERY = "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"query\":{\"agentId\":" + ME + "}}";

    @Before
    public void statistics() {
        jdbcTemplate.update("delete from commission_statistics where agent_id = ?", ME);
        // The figures the assertions rely on: real_amount 90 is searched for in the export,
        // commission 9 in the detail and facilitator lists, bonus 2.5 and sub_bonus 1.5 in the
        // agent and sub-agent lists. sub_agent_id ME + 1 ties the row to the sub-agent session
        // used below.
        jdbcTemplate.update("insert into commission_statistics (count_time, agent_id, agent_name, sub_agent_id, merchant_id, manager_id, pay_channel_id, pay_channel_name,"
                + " real_order_amount, refund_price, real_amount, commission, bonus, sub_bonus) values ('2019-03-05', ?, 'CommissionWebTest', ?, 1, ?, 1, 'wx', 100, 10, 90, 9, 2.5, 1.5)", ME, ME + 1, ME);
    }

    private MockHttpServletRequestBuilder json(MockHttpSession session, String url) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(QUERY);
    }

    /**
     * Reads only the first sheet. DataFormatter renders each cell as its displayed text, each cell
     * is followed by '|' and each row by a newline, so a row holding 100 and 90 becomes 100|90|
     * plus a newline; cells the row iterator does not return add nothing.
     */
    static String sheet(byte[] file) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Row row : WorkbookFactory.create(new ByteArrayInputStream(file)).getSheetAt(0)) {
            for (Cell cell : row) {
                text.append(new DataFormatter().formatCellValue(cell)).append('|');
            }
            text.append('\n');
        }
        return text.toString();
    }

    @Test
    public void agentCommissionIsListedDetailedAndExported() throws Exception {
        MockHttpSession session = backOfficeSession(ME, ME, "0355", "0356", "0371");
        mockMvc.perform(json(session, "/agent-commission/list-all")).andExpect(jsonPath("$.data.dataList[0].bonus").value(2.5))
                .andExpect(jsonPath("$.data.dataList[0].subBonus").value(1.5)).andExpect(jsonPath("$.data.page.totalCount").value(1));
        mockMvc.perform(post("/agent-commission/detail-pay-channel-all").session(session).param("month", "2019-03-01")).andExpect(jsonPath("$.data.commission").value(9));
        byte[] xls = mockMvc.perform(post("/agent-commission/export-list-all").session(session).param("page.pageNO", "1").param("page.everyPageCount", "10"))
                .andReturn().getResponse().getContentAsByteArray();
        // Only checks that 90 appears somewhere in the sheet text, not which column holds it.
        assertThat(sheet(xls), containsString("90"));
    }

    @Test
    public void subAgentAndFacilitatorCommissionsAreListed() throws Exception {
        mockMvc.perform(json(backOfficeSession(ME + 1, ME + 1, "0361"), "/sub-agent-commission/list-all")).andExpect(jsonPath("$.data.dataList[0].subBonus").value(1.5));
        mockMvc.perform(json(backOfficeSession(1L, 1L, "0349"), "/facilitator-commission/list-all")).andExpect(jsonPath("$.data.dataList[0].commission").value(9));
        // Empty query with no agent filter; the facilitator list must still return at least the
        // seeded row.
        String noAgent = "{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"query\":{}}";
        mockMvc.perform(post("/facilitator-commission/list-all").session(backOfficeSession(1L, 1L, "0349")).contentType(MediaType.APPLICATION_JSON).content(noAgent))
                .andExpect(jsonPath("$.data.dataList").isNotEmpty());
        mockMvc.perform(post("/facilitator-commission/list-its").session(backOfficeSession(1L, ME, "0352")).contentType(MediaType.APPLICATION_JSON).content(noAgent))
                .andExpect(jsonPath("$.data.dataList[0].commission").value(9));
    }

    @Test
    public void detailWithoutMonthIsRefused() throws Exception {
        mockMvc.perform(post("/agent-commission/detail-pay-channel-all").session(backOfficeSession(ME, ME, "0356"))).andExpect(jsonPath("$.success").value(false));
    }
}
