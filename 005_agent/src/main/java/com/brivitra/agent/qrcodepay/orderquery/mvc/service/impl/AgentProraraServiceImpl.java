/*
 * Serves the prorata statistics. Searches, detail views, detail exports and the full order listing
 * go straight to MerchantOrderStatisticService. The two summary exports run their own query. For
 * those, scope pins the filter to the logged-in manager's agent through UserService, and
 * agentProraraPriceCommonMapper returns the AgentCountOrder rows. writeSummary then renders those
 * rows as an .xls sheet into the caller's stream and closes the stream.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.impl;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.AgentProraraPriceCommonMapper;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.PayOrderAllSearch;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentCountOrder;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.AgentProraraService;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.MerchantOrderStatisticService;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.UserService;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.PayOrderAllSearchResult;
import com.brivitra.commons.request.Page;

import java.io.OutputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.csource.common.MyException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Prorata statistics of the logged-in manager's agent. The searches, details and their exports
 * are the same as the merchant order statistics; agentExport and subAgentExport write the
 * per-agent summary rows.
 */
@Service
public class AgentProraraServiceImpl implements AgentProraraService {

    @Autowired
    private MerchantOrderStatisticService merchantOrderStatisticService;

    @Autowired
    private AgentProraraPriceCommonMapper agentProraraPriceCommonMapper;

    @Autowired
    private UserService userService;

    @Override
    public AgentWXPayCountCommonVO searchAgent(Long userid, AgentWXPayCountCommonVO vo) throws Exception, MyException {
        return merchantOrderStatisticService.searchAgent(userid, vo);
    }

    @Override
    public AgentWXPayCountCommonVO searchSubAgent(Long userid, AgentWXPayCountCommonVO vo) throws Exception, MyException {
        return merchantOrderStatisticService.searchSubAgent(userid, vo);
    }

    @Override
    public AgentWXPayCountCommonVO agentDetail(Long userid, AgentWXPayCountCommonVO vo) throws Exception, MyException {
        return merchantOrderStatisticService.agentDetail(userid, vo);
    }

    @Override
    public AgentWXPayCountCommonVO subAgentDetail(Long userid, AgentWXPayCountCommonVO vo) throws Exception, MyException {
        return merchantOrderStatisticService.subAgentDetail(userid, vo);
    }

    @Override
    public void agentExport(Long userid, OutputStream out, AgentWXPayCountCommonVO vo) throws Exception {
        // Scoping runs before the query, so the mapper receives the manager's own agent id in
        // place of any agent id the request carried.
        vo = scope(userid, vo);
        writeSummary(agentProraraPriceCommonMapper.agentExport(vo), out);
    }

    @Override
    public void agentDetailExport(Long userid, OutputStream out, AgentWXPayCountCommonVO vo) throws Exception {
        merchantOrderStatisticService.agentDetailExport(userid, out, vo);
    }

    @Override
    public void subAgentExport(Long userid, OutputStream out, AgentWXPayCountCommonVO vo) throws Exception {
        vo = scope(userid, vo);
        // Same scoping as agentExport; only the mapper query differs.
        writeSummary(agentProraraPriceCommonMapper.subAgentExport(vo), out);
    }

    @Override
    public void subAgentDetailExport(Long userid, OutputStream out, AgentWXPayCountCommonVO vo) throws Exception {
        merchantOrderStatisticService.subAgentDetailExport(userid, out, vo);
    }

    @Override
    public PayOrderAllSearchResult payOrderAll(PayOrderAllSearch payOrderAllSearch, Page page) throws Exception {
        return merchantOrderStatisticService.payOrderAll(payOrderAllSearch, page);
    }

    @Override
    public void payOrderAllExport(PayOrderAllSearch payOrderAllSearch, OutputStream out) throws Exception {
        merchantOrderStatisticService.payOrderAllExport(payOrderAllSearch, out);
    }

    /** Scopes the filter to the manager's own agent, as the searches do. */
    private AgentWXPayCountCommonVO scope(Long managerId, AgentWXPayCountCommonVO vo) {
        // If no manager row is found, myInfo is null and the getAgentId call below throws
        // NullPointerException.
        AgentManagerCommon myInfo = userService.getMyInfo(managerId);
        // A null filter is replaced by an empty one, so an export without parameters still runs. A
        // filter that is passed in is changed in place and then returned.
        vo = vo == null ? new AgentWXPayCountCommonVO() : vo;
        AgentCountOrder agentCountOrder = vo.getAgentCountOrder() == null ? new AgentCountOrder() : vo.getAgentCountOrder();
        agentCountOrder.setAgentId(myInfo.getAgentId());
        vo.setAgentCountOrder(agentCountOrder);
        // The user id passed in is recorded as the manager id, next to the agent id set above.
        vo.setManagerId(managerId);
        return vo;
    }

    /**
     * Renders the rows as an HSSF (.xls) workbook with one sheet. Row 0 is the eight-column
     * header, and list element i goes to row i+1 with serial number i+1. For example, two elements
     * fill rows 1 and 2, numbered 1 and 2. An empty list yields a sheet with only the header.
     */
    private void writeSummary(List<AgentCountOrder> list, OutputStream out) throws Exception {
        try (HSSFWorkbook wb = new HSSFWorkbook()) {
            HSSFSheet sheet = wb.createSheet("流水");
            sheet.setDefaultColumnWidth(15);
            String[] array = new String[]{"序号", "运营商/渠道商", "订单笔数", "订单金额", "退款笔数", "退款金额", "顾客实付", "优惠"};
            HSSFRow row = sheet.createRow(0);
            for (int i = 0; i < array.length; i++) {
                row.createCell(i).setCellValue(array[i]);
            }
            for (int i = 0; i < list.size(); i++) {
                AgentCountOrder data = list.get(i);
                row = sheet.createRow(i + 1);
                row.createCell(0).setCellValue(i + 1);
                row.createCell(1).setCellValue(data.getAgentName());
                // A missing count becomes 0 and a missing amount the text "0". Amounts are written
                // as text cells through toString, not as numbers.
                row.createCell(2).setCellValue(data.getCount() == null ? 0 : data.getCount().intValue());
                row.createCell(3).setCellValue(data.getPrice() == null ? "0" : data.getPrice().toString());
                row.createCell(4).setCellValue(data.getRefundCount() == null ? 0 : data.getRefundCount().intValue());
                row.createCell(5).setCellValue(data.getRefundPrice() == null ? "0" : data.getRefundPrice().toString());
                // The paid and discount values are passed as they are, with no default for null.
                row.createCell(6).setCellValue(data.getRealPrice());
                row.createCell(7).setCellValue(data.getDisCountPrice());
            }
            wb.write(out);
        } finally {
            // This closes the caller's stream even when writing fails, after try-with-resources
            // has closed the workbook. Callers cannot write to out once this returns.
            out.close();
        }
    }
}
