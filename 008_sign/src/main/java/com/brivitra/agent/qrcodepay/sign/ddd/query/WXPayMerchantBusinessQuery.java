/*
 * Builds agent and sub-agent transaction summaries per merchant, per-order detail with status
 * text, and .xls exports of each, all from WXPayMerchantBusinessDalMapper. Each search runs a
 * count, fetches rows only when the count is positive, always queries a totals object, and builds
 * its Page through WXPayOrderQuery.page. The exports skip the count and totals queries. They
 * rewrite the condition to a single huge page, run the row statement once, and pass the list to
 * businessWorkbook or orderWorkbook. Those methods fill HSSF sheets through the shared header and
 * row helpers.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.WXPayMerchantBusinessDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayMerchantBusinessQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantBusinessDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantBusinessUniteDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantOrderDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantOrderUniteDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.SpreadsheetVersion;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信支付交易流水: 代理商/二级代理商按商户汇总的流水, 商户订单明细, 及其 Excel 导出。
 */
@Service
public class WXPayMerchantBusinessQuery {

    /**
     * Column titles of the per-merchant sheet; businessWorkbook writes its values in this same
     * order, so changing a column means changing both.
     */
    private static final String[] BUSINESS_HEADER = {"商户名称", "代理商", "二级代理商", "商务经理", "订单数", "交易金额", "分润", "二级代理商分润"};
    /**
     * Column titles of the order sheet, matched position by position to the values orderWorkbook
     * passes to row.
     */
    private static final String[] ORDER_HEADER = {"订单号", "商户名称", "代理商", "二级代理商", "订单金额", "退款金额", "状态", "支付时间", "分润", "二级代理商分润"};

    @Autowired
    private WXPayMerchantBusinessDalMapper wxPayMerchantBusinessDalMapper;

    /**
     * The totals statement runs even when the count is zero, so the summary is filled whether or
     * not the page has rows.
     */
    public WXPayMerchantBusinessUniteDTO searchAgentBusiness(WXPayMerchantBusinessQueryCondition condition) {
        WXPayMerchantBusinessUniteDTO dto = new WXPayMerchantBusinessUniteDTO();
        int total = wxPayMerchantBusinessDalMapper.searchAgentBusinessCount(condition);
        List<WXPayMerchantBusinessDTO> list = new ArrayList<>();
        if (total > 0) {
            list = wxPayMerchantBusinessDalMapper.searchAgentBusiness(condition);
        }
        dto.setAgentCountOrderCommons(list);
        dto.setAgentCountOrder(wxPayMerchantBusinessDalMapper.getAgentBusinessProrataCount(condition));
        dto.setPage(WXPayOrderQuery.page(condition.getPageNumber(), condition.getPageSize(), total));
        return dto;
    }

    /**
     * Rewrites the caller's condition to page 1 with Integer.MAX_VALUE rows, so one row query
     * returns every match. The condition keeps these values after the call.
     */
    public HSSFWorkbook exportAgentBusiness(WXPayMerchantBusinessQueryCondition condition) {
        condition.setPageNumber(1);
        condition.setPageSize(Integer.MAX_VALUE);
        return businessWorkbook(wxPayMerchantBusinessDalMapper.searchAgentBusiness(condition));
    }

    /**
     * Sub-agent counterpart of searchAgentBusiness, using the sub-agent count, row and totals
     * statements.
     */
    public WXPayMerchantBusinessUniteDTO searchSubAgentBusiness(WXPayMerchantBusinessQueryCondition condition) {
        WXPayMerchantBusinessUniteDTO dto = new WXPayMerchantBusinessUniteDTO();
        int total = wxPayMerchantBusinessDalMapper.searchSubAgentBusinessCount(condition);
        List<WXPayMerchantBusinessDTO> list = new ArrayList<>();
        if (total > 0) {
            list = wxPayMerchantBusinessDalMapper.searchSubAgentBusiness(condition);
        }
        dto.setAgentCountOrderCommons(list);
        dto.setAgentCountOrder(wxPayMerchantBusinessDalMapper.getSubAgentBusinessProrataCount(condition));
        dto.setPage(WXPayOrderQuery.page(condition.getPageNumber(), condition.getPageSize(), total));
        return dto;
    }

    public HSSFWorkbook exportSubAgentBusiness(WXPayMerchantBusinessQueryCondition condition) {
        condition.setPageNumber(1);
        condition.setPageSize(Integer.MAX_VALUE);
        return businessWorkbook(wxPayMerchantBusinessDalMapper.searchSubAgentBusiness(condition));
    }

    /**
     * Per-order search. A zero count leaves an empty list, which the status loop then passes over.
     */
    public WXPayMerchantOrderUniteDTO searchBusiness(WXPayMerchantBusinessQueryCondition condition) {
        WXPayMerchantOrderUniteDTO dto = new WXPayMerchantOrderUniteDTO();
        int total = wxPayMerchantBusinessDalMapper.searchBusinessCount(condition);
        List<WXPayMerchantOrderDTO> list = new ArrayList<>();
        if (total > 0) {
            list = wxPayMerchantBusinessDalMapper.searchBusiness(condition);
        }
        // statusText is set on each row here so callers need not translate status codes; the
        // exports compute it again inside orderWorkbook.
        list.forEach(order -> order.setStatusText(getStatusText(order)));
        dto.setAgentWXPayOrderCommons(list);
        dto.setAgentWXPayOrderCommon(wxPayMerchantBusinessDalMapper.statisticsBusiness(condition));
        dto.setPage(WXPayOrderQuery.page(condition.getPageNumber(), condition.getPageSize(), total));
        return dto;
    }

    /**
     * Applies the same page-1, Integer.MAX_VALUE rewrite to the caller's condition as the other
     * exports.
     */
    public HSSFWorkbook exportBusiness(WXPayMerchantBusinessQueryCondition condition) {
        condition.setPageNumber(1);
        condition.setPageSize(Integer.MAX_VALUE);
        return orderWorkbook(wxPayMerchantBusinessDalMapper.searchBusiness(condition));
    }

    /**
     * Same export as exportBusiness; the history table is the same table here.
     */
    public HSSFWorkbook exportBusinessHis(WXPayMerchantBusinessQueryCondition condition) {
        return exportBusiness(condition);
    }

    /**
     * 订单状态: 0 未支付, 1 支付成功, 2 已退款, 3 支付失败, 4 部分退款。
     */
    public String getStatusText(WXPayMerchantOrderDTO orderDto) {
        Byte status = orderDto.getStatus();
        // A null status and any code outside 0 to 4 both give an empty string; for example, status
        // 7 yields "".
        if (status == null) {
            return "";
        }
        switch (status) {
            case 0: return "未支付";
            case 1: return "支付成功";
            case 2: return "已退款";
            case 3: return "支付失败";
            case 4: return "部分退款";
            default: return "";
        }
    }

    /**
     * All rows go on one sheet named 流水: the header is row 0, then there is one row per DTO
     * starting at row 1.
     */
    private HSSFWorkbook businessWorkbook(List<WXPayMerchantBusinessDTO> list) {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("流水");
        header(sheet, BUSINESS_HEADER);
        int r = 1;
        for (WXPayMerchantBusinessDTO d : list) {
            row(sheet.createRow(r++), d.getMerchantName(), d.getAgentName(), d.getSubAgentName(), d.getManagerName(),
                    d.getTotalOrderCount(), d.getAmount(), d.getEarnings(), d.getSubAgentEarnings());
        }
        return wb;
    }

    private HSSFWorkbook orderWorkbook(List<WXPayMerchantOrderDTO> list) {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("流水明细");
        header(sheet, ORDER_HEADER);
        // A new formatter is created per call, so concurrent exports never share one
        // SimpleDateFormat. A null pay time is passed as null, and row writes it as "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int r = 1;
        for (WXPayMerchantOrderDTO d : list) {
            // EXCEL97's last row index is 65535, so each sheet holds 65535 orders below its
            // header. The 65536th order opens a new sheet named 流水明细1, because one sheet exists at
            // that point, and r restarts at 1.
            if (r > SpreadsheetVersion.EXCEL97.getLastRowIndex()) {
                sheet = wb.createSheet("流水明细" + wb.getNumberOfSheets());
                header(sheet, ORDER_HEADER);
                r = 1;
            }
            row(sheet.createRow(r++), d.getOrderNo(), d.getMerchantName(), d.getAgentName(), d.getSubAgentName(),
                    d.getOrderAmount(), d.getRefundAmount(), getStatusText(d),
                    d.getPayTime() == null ? null : format.format(d.getPayTime()), d.getEarnings(), d.getSubAgentEarnings());
        }
        return wb;
    }

    /**
     * Fills row 0 with one cell per name, starting at column 0; callers rely on data rows starting
     * at row 1.
     */
    private static void header(HSSFSheet sheet, String[] names) {
        HSSFRow row = sheet.createRow(0);
        for (int i = 0; i < names.length; i++) {
            row.createCell(i).setCellValue(names[i]);
        }
    }

    /**
     * Every value becomes a string cell: null gives "" and anything else goes through
     * String.valueOf. Counts and amounts are therefore written as text; for example, Integer 12
     * becomes "12".
     */
    private static void row(HSSFRow row, Object... values) {
        for (int i = 0; i < values.length; i++) {
            row.createCell(i).setCellValue(values[i] == null ? "" : String.valueOf(values[i]));
        }
    }
}
