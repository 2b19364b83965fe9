/*
 * Exercises the pro-rata endpoints for one test month: statement upload, the sub-agent amount list
 * and default share, the agent-level Excel download, and the per-manager sums. Where a test needs
 * data, it seeds prorata_amount_statistic rows under parent agent ME. @Before empties that month's
 * uploads and ME's statistics, so the inserted figures are the only ones summed.
 */
package com.brivitra.agent.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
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
import org.springframework.mock.web.MockMultipartFile;

/** Pro-rata amounts: statements upload, year-months, amount lists, default shares (001 /prorata-amount). */
public class ProrataWebTest extends WebTestSupport {

    /**
     * Parent agent id for every seeded statistic row; the sub-agent rows use ME + 1.
     */
    private static final long ME = 7_600_801L;
    /**
     * Holds four codes. The permission test builds a session with only the first of them.
     */
    private final MockHttpSession session = backOfficeSession(ME, ME, "240015", "240016", "240003", "240012");

    @Before
    public void clean() {
        // YEAR_MONTH is a reserved word in MySQL, hence the backticks here and in every query on
        // that column.
        jdbcTemplate.update("delete from prorata_settlement_upload where `year_month` = 203107");
        jdbcTemplate.update("delete from prorata_amount_statistic where p_agent_id = ?", ME);
    }

    /**
     * Counts stored upload rows for the test month, so a refused upload can be checked to leave
     * none.
     */
    private int uploads() {
        return jdbcTemplate.queryForObject("select count(*) from prorata_settlement_upload where `year_month` = 203107", Integer.class);
    }

    @Test
    public void statementOfTheWrongTypeIsRefused() throws Exception {
        // A one-line CSV sent under form field file.
        MockMultipartFile csv = new MockMultipartFile("file", "ProrataWebTest.csv", "text/csv", "title\n".getBytes());
        // The upload with fileType 3 must be refused, and year and month select the test month
        // whose upload count must stay 0.
        mockMvc.perform(fileUpload("/prorata-amount/statements-upload").file(csv).session(session).param("year", "2031").param("month", "7").param("fileType", "3"))
                .andExpect(jsonPath("$.success").value(false));
        assertEquals(0, uploads());
    }

    @Test
    public void subAgentAmountsAreListedForTheMonthAndDefaultsShown() throws Exception {
        // One type 1 row under parent ME: total 100, share 12.5.
        jdbcTemplate.update("insert into prorata_amount_statistic (name, agent_id, p_agent_id, `year_month`, type, total_amount, prorata_amount) values ('ProrataWebTest', ?, ?, 203107, 1, 100, 12.5)", ME + 1, ME);
        mockMvc.perform(post("/prorata-amount/search-sub-agent-for-agent-high").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":{\"pageNO\":1,\"everyPageCount\":10},\"yearMonth\":203107}"))
                .andExpect(jsonPath("$.data.items[0].name").value("ProrataWebTest")).andExpect(jsonPath("$.data.items[0].prorataAmount").value(12.5));
        // The default share comes back as the string 0.5.
        mockMvc.perform(post("/prorata-amount/get-sub-agent-default-prorata").session(session)).andExpect(jsonPath("$.data").value("0.5"));
    }

    @Test
    public void agentAmountsAreDownloadedForTheYearAndMonth() throws Exception {
        jdbcTemplate.update("insert into prorata_amount_statistic (name, agent_id, p_agent_id, `year_month`, type, total_amount, prorata_amount) values ('ProrataWebTest', ?, ?, 203107, 1, 100, 12.5)", ME + 1, ME);
        // GET with year and month as separate params, while the sheet reports them as one number.
        byte[] xls = mockMvc.perform(get("/prorata-amount/facilitator-high-download-excel-for-agent").session(session).param("year", "2031").param("month", "7"))
                .andReturn().getResponse().getContentAsByteArray();
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        // Cell 1 of row 0 holds the year and month combined.
        assertEquals(203107, (int) sheet.getRow(0).getCell(1).getNumericCellValue());
        // Row 2 holds the seeded row: the name in column 0 and the total of 100 formatted to four
        // decimals in column 2.
        assertEquals("ProrataWebTest", sheet.getRow(2).getCell(0).getStringCellValue());
        assertEquals("100.0000", sheet.getRow(2).getCell(2).getStringCellValue());
    }

    @Test
    public void subAgentSumsOfANormalManagerAreHisOwn() throws Exception {
        // This row also records p_manager_id ME, the session's user, with type 3.
        jdbcTemplate.update("insert into prorata_amount_statistic (name, agent_id, p_agent_id, p_manager_id, `year_month`, type, total_amount, prorata_amount) values ('ProrataWebTest', ?, ?, ?, 203107, 3, 100, 12.5)", ME + 1, ME, ME);
        // The type 3 sum for the month is that single row's 100.
        mockMvc.perform(post("/prorata-amount/statictis-subagent-search-for-agent-normal").session(session).contentType(MediaType.APPLICATION_JSON).content("{\"yearMonth\":203107,\"type\":3}"))
                .andExpect(jsonPath("$.data.totalAmount").value(100));
    }

    @Test
    public void agentSumsAndTheExportNeedTheirPermission() throws Exception {
        // Only the first of the class session's four codes.
        MockHttpSession uploader = backOfficeSession(ME, ME, "240015");
        // Each of the three calls answers success false in JSON, the download included.
        mockMvc.perform(post("/prorata-amount/statictis-merchant-search-for-agent-high").session(uploader).contentType(MediaType.APPLICATION_JSON).content("{\"yearMonth\":203107}"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/prorata-amount/statictis-merchant-search-for-agent-normal").session(uploader).contentType(MediaType.APPLICATION_JSON).content("{\"yearMonth\":203107}"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(get("/prorata-amount/agent-high-download-excel-for-merchant").session(uploader).param("year", "2031").param("month", "7"))
                .andExpect(jsonPath("$.success").value(false));
    }
}
