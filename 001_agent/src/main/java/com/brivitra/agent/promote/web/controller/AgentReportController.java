/*
 * Produces an agent performance report in two forms: a paged JSON query and an .xls download built
 * with Apache POI HSSF. Both forms fill an AgentReportCondition from the request's
 * agentReportsCommon and call AgentQuery.getAgentReportsList. The JSON form copies client paging,
 * while the export fixes page 1 with a size of 50000. The class is a plain @Controller, so the
 * JSON method needs @ResponseBody, and the export writes straight to the servlet output stream and
 * returns nothing. It uses no session ids and does not extend BaseController.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.promote.ddd.dal.condition.AgentReportCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentReportDTO;
import com.brivitra.agent.promote.ddd.query.AgentQuery;
import com.brivitra.agent.promote.web.request.AgentReportRequest;
import com.brivitra.agent.promote.web.response.AgentReportResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("agent")
public class AgentReportController {


    /**
     * The only collaborator; it is injected through the constructor and never reassigned.
     */
    private final AgentQuery agentQuery;

    @Autowired
    public AgentReportController(AgentQuery agentQuery) {
        this.agentQuery = agentQuery;
    }
    //业绩报表
    @RequestMapping(value = "/agent-reports", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions(value = "100055")
    public Response searchAgentReports(@RequestBody AgentReportRequest request) {
        Page page = request.getPage();
        AgentReportCondition condition = new AgentReportCondition();
        // Paging is copied into the condition before the report filters, then the filters from
        // agentReportsCommon are layered on top.
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(request.getAgentReportsCommon(), condition, null);
        PagingResult<AgentReportDTO> agentReportResult = agentQuery.getAgentReportsList(condition);
        List<AgentReportResponse> reportList = BeanUtils.convertCollection(agentReportResult.getItems(), AgentReportResponse.class, null);
        // The rows go out under the key "agentReportsCommons", together with the original page and
        // the paging totals.
        return ResponseUtils.successPage(page, agentReportResult, "agentReportsCommons", reportList);
    }

    @RequestMapping(value = "/reports/export", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "0039")
    public void reportsExport(HttpServletResponse response, AgentReportRequest request) throws IOException {
        OutputStream out = response.getOutputStream();
        String fileName ="业绩报表";
        // The UTF-8 bytes of the name are re-read as ISO-8859-1 so the raw UTF-8 bytes pass
        // through a header that the servlet writes as Latin-1. Headers are added before any
        // workbook bytes are written, which keeps them effective.
        response.addHeader("Content-Disposition", "attachment; filename=" + new String(
                fileName.getBytes("UTF-8"), "iso-8859-1") + ".xls");
        response.addHeader("Content-Type", "application/vnd.ms-excel");
        AgentReportCondition condition = new AgentReportCondition();
        // Only the first page of up to 50000 rows is requested; rows past that are not exported.
        condition.setPageNumber(1);
        condition.setPageSize(50000);
        BeanUtils.convertBean(request.getAgentReportsCommon(), condition, null);
        PagingResult<AgentReportDTO> agentReportResult = agentQuery.getAgentReportsList(condition);
        List<AgentReportDTO> reportList = agentReportResult.getItems();
        // HSSF writes the legacy .xls format that the header extension and content type announce.
        // Its 65536-row sheet limit leaves room for 50000 data rows plus the title row.
        HSSFWorkbook wb = new HSSFWorkbook();
        int line = 0;
        HSSFSheet sheet = wb.createSheet("业绩报表");
        sheet.setDefaultColumnWidth(15);
        // The centred style is applied only to the title cells; data cells keep the default style.
        HSSFCellStyle style = wb.createCellStyle();
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        HSSFRow row = sheet.createRow(line);
        // Ten titles; the data loop below fills cells 0 through 9 in the same order.
        String[] array = {"序号", "运营商", "总商户数（含渠道商）", "渠道商数", "微信有效订单金额", "支付宝有效订单金额", "翼支付有效订单金额", "微信奖励金额", "支付宝奖励金额", "翼支付奖励金额"};
        for (int i = 0; i < array.length; i++) {
            HSSFCell cell = row.createCell(i);
            cell.setCellValue(array[i]);
            cell.setCellStyle(style);
        }
        // Advancing line to 1 places the data directly under the title row.
        line++;
        sheet.createRow(line);
        // Report item i lands on sheet row i+1 with serial number i+1, so the first DTO sits on
        // row 1 with serial 1.
        for (int i = 0; i < reportList.size(); i++) {
            AgentReportDTO data = reportList.get(i);
            row = sheet.createRow(line);
            line++;
            row.createCell(0).setCellValue(i + 1);
            row.createCell(1).setCellValue(data.getAgentName());
            // Both merchant counts are unboxed with intValue(), so they must be non-null for the
            // export to complete.
            row.createCell(2).setCellValue(data.getAllNnmberMerchant().intValue());
            row.createCell(3).setCellValue(data.getNumberMerchant().intValue());
            // Amounts and reward values are written as text cells using their toString; an absent
            // value passes null instead of the string "null".
            row.createCell(4).setCellValue(Objects.toString(data.getWxOrderAmount(),null));
            row.createCell(5).setCellValue(Objects.toString(data.getAliOrderAmount(),null));
            row.createCell(6).setCellValue(Objects.toString(data.getBestOrderAmount(),null));
            row.createCell(7).setCellValue(Objects.toString(data.getWxprorata(),null));
            row.createCell(8).setCellValue(Objects.toString(data.getAliprorata(),null));
            row.createCell(9).setCellValue(Objects.toString(data.getBestprorata(),null));
        }
        // The whole workbook is serialised into the response stream in one call, after every row
        // has been built in memory.
        wb.write(out);
    }

}
