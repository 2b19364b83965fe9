/*
 * Serves an agent's order statistics through three paths. The four query methods (searchAgent,
 * searchSubAgent, agentDetail, subAgentDetail) each look up the caller's agent record from the
 * manager id and write that agent id and the manager id into the search VO. They then ask the
 * mapper for a total count, a list of rows and one aggregate totals row, and pack all three into a
 * fresh result VO. The two detail exports run the same lookup and build an HSSF (.xls) workbook
 * with a totals row, a header row and one row per record, then write it to the caller's stream and
 * close it. payOrderAll and payOrderAllExport skip the agent lookup: they page a combined order
 * summary driven only by the given search, or write it as GBK-encoded comma-separated text. The
 * only shared state is the two injected services; the VO a caller passes in is changed in place.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.impl;

import com.brivitra.agent.common.sal.common.Dictionary;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.AgentProraraPriceCommonMapper;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.PayOrderAllSearch;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentCountOrder;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.PayOrderAllInfo;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.MerchantOrderStatisticService;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.UserService;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.PayOrderAllSearchResult;
import com.brivitra.commons.request.Page;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.csource.common.MyException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantOrderStatisticServiceImpl implements MerchantOrderStatisticService {

    private static final Logger log = LoggerFactory.getLogger(MerchantOrderStatisticServiceImpl.class);

    /**
     * Every count, list and totals query comes from this mapper, and each method hands it the same
     * VO or search object several times.
     */
    @Autowired
    private AgentProraraPriceCommonMapper agentProraraPriceCommonMapper;

    /**
     * Turns a manager id into the caller's agent record, whose agent id scopes the agent queries.
     */
    @Autowired
    private UserService userService;

    /**
     * Counts first, then fetches the list and the totals row, all with the same VO. The count goes
     * into the Page on the result, so the caller gets the total alongside the rows.
     */
    @Override
    public AgentWXPayCountCommonVO searchAgent(Long manager, AgentWXPayCountCommonVO vo) throws Exception, MyException {
        AgentWXPayCountCommonVO result = new AgentWXPayCountCommonVO();
        try {
            // 获取当前代理商信息
            AgentManagerCommon myInfo = userService.getMyInfo(manager);
            // A null VO is replaced so the setters below have a target. A non-null VO is the
            // caller's own object and keeps the agent id and manager id written here.
            vo = vo == null ? new AgentWXPayCountCommonVO() : vo;
            AgentCountOrder agentCountOrder = vo.getAgentCountOrder() == null ? new AgentCountOrder() : vo.getAgentCountOrder();
            // Overwrites any agent id the caller supplied, so this search is scoped to the agent
            // that belongs to the manager id.
            agentCountOrder.setAgentId(myInfo.getAgentId());
            vo.setAgentCountOrder(agentCountOrder);
            vo.setManagerId(manager);
            int count = agentProraraPriceCommonMapper.countAgentPage(vo);
            // When the VO carries no Page, a new one is created only to carry the total count
            // back. It is set on the result, not on the VO.
            Page page = vo.getPage() == null ? new Page() : vo.getPage();
            page.setTotalCount(count);
            result.setPage(page);
            List<AgentWXPayCountCommonVO> list = agentProraraPriceCommonMapper.getAgentList(vo);
            // The totals come back as one AgentCountOrder from a separate aggregate query, not
            // from summing the rows in the list.
            AgentCountOrder totals = agentProraraPriceCommonMapper.getAgentProrara(vo);
            result.setAgentCountOrder(totals);
            result.setAgentCountOrders(list);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }



    /**
     * Same flow as searchAgent, but it uses the sub-agent queries for the count and list and
     * getAgentSubProrara for the totals row.
     */
    @Override
    public AgentWXPayCountCommonVO searchSubAgent(Long managerId, AgentWXPayCountCommonVO vo) throws Exception, MyException {
        AgentWXPayCountCommonVO result = new AgentWXPayCountCommonVO();
        try {
            // 获取当前代理商信息
            AgentManagerCommon myInfo = userService.getMyInfo(managerId);
            vo = vo == null ? new AgentWXPayCountCommonVO() : vo;
            AgentCountOrder agentCountOrder = vo.getAgentCountOrder() == null ? new AgentCountOrder() : vo.getAgentCountOrder();
            agentCountOrder.setAgentId(myInfo.getAgentId());
            vo.setAgentCountOrder(agentCountOrder);
            vo.setManagerId(managerId);
            int count = agentProraraPriceCommonMapper.countSubAgentPage(vo);
            Page page = vo.getPage() == null ? new Page() : vo.getPage();
            page.setTotalCount(count);
            result.setPage(page);
            List<AgentWXPayCountCommonVO> list = agentProraraPriceCommonMapper.getSubAgentList(vo);
            AgentCountOrder totals = agentProraraPriceCommonMapper.getAgentSubProrara(vo);
            result.setAgentCountOrder(totals);
            result.setAgentCountOrders(list);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }

    /**
     * Same flow as searchAgent, with the detail count and detail list queries. The totals row
     * still comes from getAgentProrara, the same aggregate query searchAgent uses.
     */
    @Override
    public AgentWXPayCountCommonVO agentDetail(Long managerId, AgentWXPayCountCommonVO vo) throws Exception, MyException {
        AgentWXPayCountCommonVO result = new AgentWXPayCountCommonVO();
        try {
            // 获取当前代理商信息
            AgentManagerCommon myInfo = userService.getMyInfo(managerId);
            vo = vo == null ? new AgentWXPayCountCommonVO() : vo;
            AgentCountOrder agentCountOrder = vo.getAgentCountOrder() == null ? new AgentCountOrder() : vo.getAgentCountOrder();
            vo.setAgentCountOrder(agentCountOrder);
            agentCountOrder.setAgentId(myInfo.getAgentId());
            vo.setAgentCountOrder(agentCountOrder);
            vo.setManagerId(managerId);
            int count = agentProraraPriceCommonMapper.countAgentDetailPage(vo);
            Page page = vo.getPage() == null ? new Page() : vo.getPage();
            page.setTotalCount(count);
            result.setPage(page);
            List<AgentWXPayCountCommonVO> list = agentProraraPriceCommonMapper.getAgentDetail(vo);
            AgentCountOrder totals = agentProraraPriceCommonMapper.getAgentProrara(vo);
            result.setAgentCountOrder(totals);
            result.setAgentCountOrders(list);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }

    /**
     * The sub-agent version of agentDetail: the detail count and list come from the sub-agent
     * detail queries, and the totals from getAgentSubProrara.
     */
    @Override
    public AgentWXPayCountCommonVO subAgentDetail(Long managerId, AgentWXPayCountCommonVO vo) throws Exception, MyException {
        AgentWXPayCountCommonVO result = new AgentWXPayCountCommonVO();
        try {
            // 获取当前代理商信息
            AgentManagerCommon myInfo = userService.getMyInfo(managerId);
            vo = vo == null ? new AgentWXPayCountCommonVO() : vo;
            AgentCountOrder agentCountOrder = vo.getAgentCountOrder() == null ? new AgentCountOrder() : vo.getAgentCountOrder();
            vo.setAgentCountOrder(agentCountOrder);
            agentCountOrder.setAgentId(myInfo.getAgentId());
            vo.setAgentCountOrder(agentCountOrder);
            vo.setManagerId(managerId);
            int count = agentProraraPriceCommonMapper.countSubAgentDetailPage(vo);
            Page page = vo.getPage() == null ? new Page() : vo.getPage();
            page.setTotalCount(count);
            result.setPage(page);
            List<AgentWXPayCountCommonVO> list = agentProraraPriceCommonMapper.getSubAgentDetail(vo);
            AgentCountOrder totals = agentProraraPriceCommonMapper.getAgentSubProrara(vo);
            result.setAgentCountOrder(totals);
            result.setAgentCountOrders(list);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }

    /**
     * Builds an .xls sheet of agent detail rows and writes it to out. Unlike the query methods, it
     * writes only the agent id into the VO, not the manager id.
     */
    @Override
    public void agentDetailExport(Long managerId, OutputStream out, AgentWXPayCountCommonVO vo) throws Exception {
        HSSFWorkbook wb = null;
        try {
            // 获取当前代理商信息
            AgentManagerCommon myInfo = userService.getMyInfo(managerId);
            vo = vo == null ? new AgentWXPayCountCommonVO() : vo;
            AgentCountOrder agentCountOrder = vo.getAgentCountOrder() == null ? new AgentCountOrder() : vo.getAgentCountOrder();
            agentCountOrder.setAgentId(myInfo.getAgentId());
            vo.setAgentCountOrder(agentCountOrder);
            // Both the totals row and the record list are fetched before any workbook work starts,
            // so a query failure writes nothing to out.
            AgentCountOrder prorara = agentProraraPriceCommonMapper.getAgentProrara(vo);
            List<AgentCountOrder> list = agentProraraPriceCommonMapper.agentDetailExport(vo);

            // line holds the next row index: row 0 holds totals, row 1 holds headers, and records
            // start at row 2. With three records, the data rows are 2, 3 and 4.
            int line = 0;
            wb = new HSSFWorkbook();
            HSSFSheet sheet = wb.createSheet("流水");
            sheet.setDefaultColumnWidth(15);
            HSSFCellStyle style = wb.createCellStyle();
            style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
            HSSFRow row = sheet.createRow(line);


            // Without totals, row 0 is still created and left empty, so the header stays at row 1.
            if (prorara != null) {
                row.createCell(0).setCellValue("订单总数:" + prorara.getTotalOrderCount());
                row.createCell(1).setCellValue("订单总金额:" + prorara.getAmount());
                row.createCell(2).setCellValue("退单总数:" + prorara.getRefundtotalOrderCound());
                row.createCell(3).setCellValue("退单总金额:" + prorara.getRefundAmount());
                // Cells 4 and 5 of the totals row are left blank.
                row.createCell(6).setCellValue("顾客实付:" + prorara.getRealPrice());
                row.createCell(7).setCellValue("优惠:" + prorara.getDisCountPrice());
            }

            line ++;
            row = sheet.createRow(line);
            line ++;
            // Eleven labels, indices 0 to 10. The per-record cell indices below follow this same
            // order, so adding or removing a column means changing both places.
            String[] array = new String[]{"序号", "商户名称", "运营商/渠道商", "支付方式","订单笔数", "订单金额","退款笔数", "退款金额", "顾客实付","优惠", "统计时间"};
            for (int i = 0; i < array.length; i++) {
                HSSFCell cell = row.createCell(i);
                cell.setCellValue(array[i]);
                cell.setCellStyle(style);
            }


            // The loop index is a short, and i+1 gives the 1-based serial number in column 0.
            for (short i = 0; i < list.size(); i++) {
                AgentCountOrder data = list.get(i);

                // 数据
                row = sheet.createRow(line);
                line++;
                row.createCell(0).setCellValue(i+1);
                row.createCell(1).setCellValue(data.getMerchantName());
                row.createCell(2).setCellValue(data.getAgentName());
                // The pay type code is turned into display text by looking it up in
                // Dictionary.PAY_TYPE.
                String typeText = Dictionary.PAY_TYPE.get(data.getType());
                row.createCell(3).setCellValue(typeText);
                // Counts are written as numeric cells, while order and refund amounts are written
                // as text via toString. The paid and discount values are passed through as they
                // come.
                row.createCell(4).setCellValue(data.getCount().intValue());
                row.createCell(5).setCellValue(data.getPrice().toString());
                row.createCell(6).setCellValue(data.getRefundCount().intValue());
                row.createCell(7).setCellValue(data.getRefundPrice().toString());
                row.createCell(8).setCellValue(data.getRealPrice());
                row.createCell(9).setCellValue(data.getDisCountPrice());
                // The date cell is created only when a count time exists, so records without one
                // have no column 10 cell.
                if (data.getCountTime() != null) {
                    row.createCell(10).setCellValue(new SimpleDateFormat("yyyy-MM-dd").format(data.getCountTime()));
                }

            }
            // The whole workbook is serialized in one call once every row has been built.
            wb.write(out);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // out is closed on both success and failure, so the caller cannot write anything after
            // this returns. If close itself fails, that IOException is what reaches the caller.
            try {
                out.close();
            } catch (IOException e) {
                throw e;
            }
        }
    }

    /**
     * The sub-agent counterpart of agentDetailExport. Totals come from getAgentSubProrara and rows
     * from subAgentDetailExport, and the layout has no agent-name column, so it has ten columns
     * and the date lands in column 9.
     */
    @Override
    public void subAgentDetailExport(Long managerId, OutputStream out, AgentWXPayCountCommonVO vo) throws Exception {
        try {
            // 获取当前代理商信息
            AgentManagerCommon myInfo = userService.getMyInfo(managerId);
            vo = vo == null ? new AgentWXPayCountCommonVO() : vo;
            AgentCountOrder agentCountOrder = vo.getAgentCountOrder() == null ? new AgentCountOrder() : vo.getAgentCountOrder();
            agentCountOrder.setAgentId(myInfo.getAgentId());
            vo.setAgentCountOrder(agentCountOrder);
            AgentCountOrder prorara = agentProraraPriceCommonMapper.getAgentSubProrara(vo);
            List<AgentCountOrder> list = agentProraraPriceCommonMapper.subAgentDetailExport(vo);

            int line = 0;
            // The workbook is created inside the try, as a local variable, so it is not reachable
            // from the finally block.
            HSSFWorkbook wb = new HSSFWorkbook();
            HSSFSheet sheet = wb.createSheet("流水");
            sheet.setDefaultColumnWidth(15);
            HSSFCellStyle style = wb.createCellStyle();
            style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
            HSSFRow row = sheet.createRow(line);
            if (prorara != null) {
                row.createCell(0).setCellValue("订单总数:" + prorara.getTotalOrderCount());
                row.createCell(1).setCellValue("订单总金额:" + prorara.getAmount());
                row.createCell(2).setCellValue("退单总数:" + prorara.getRefundtotalOrderCound());
                row.createCell(3).setCellValue("退单总金额:" + prorara.getRefundAmount());
                // The paid and discount totals sit in cells 5 and 6 here, one column left of where
                // agentDetailExport puts them.
                row.createCell(5).setCellValue("顾客实付:" + prorara.getRealPrice());
                row.createCell(6).setCellValue("优惠:" + prorara.getDisCountPrice());
            }

            line ++;
            row = sheet.createRow(line);
            line ++;
            // Ten labels, indices 0 to 9. They must stay in step with the cell indices in the
            // record loop below.
            String[] array = new String[]{"序号", "商户名称", "支付方式","订单笔数", "订单金额","退款笔数", "退款金额", "顾客实付","优惠", "统计时间"};
            for (int i = 0; i < array.length; i++) {
                HSSFCell cell = row.createCell(i);
                cell.setCellValue(array[i]);
                cell.setCellStyle(style);
            }

            for (short i = 0; i < list.size(); i++) {
                AgentCountOrder data = list.get(i);

                // 数据
                row = sheet.createRow(line);
                line++;
                row.createCell(0).setCellValue(i+1);
                row.createCell(1).setCellValue(data.getMerchantName());
                String typeText = Dictionary.PAY_TYPE.get(data.getType());
                row.createCell(2).setCellValue(typeText);
                row.createCell(3).setCellValue(data.getCount().intValue());
                row.createCell(4).setCellValue(data.getPrice().toString());
                row.createCell(5).setCellValue(data.getRefundCount().intValue());
                row.createCell(6).setCellValue(data.getRefundPrice().toString());
                row.createCell(7).setCellValue(data.getRealPrice());
                row.createCell(8).setCellValue(data.getDisCountPrice());
                if (data.getCountTime() != null) {
                    row.createCell(9).setCellValue(new SimpleDateFormat("yyyy-MM-dd").format(data.getCountTime()));
                }

            }
            wb.write(out);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                throw e;
            }
        }
    }

    /**
     * The statistics and the count run first, before paging is set on the search. The page is then
     * attached so the list query receives it, and all three results go back in one
     * PayOrderAllSearchResult.
     */
    @Override
    public PayOrderAllSearchResult payOrderAll(PayOrderAllSearch payOrderAllSearch, Page page) throws Exception {
        // A missing page becomes a new Page, so the total count always has somewhere to go.
        page = (page != null) ? page : new Page();
        PayOrderAllInfo payOrderAllInfo = agentProraraPriceCommonMapper.payOrderAllStatistics(payOrderAllSearch);
        page.setTotalCount(agentProraraPriceCommonMapper.countPayOrderAll(payOrderAllSearch));
        // This must happen before the payOrderAll list query; the statistics and count queries
        // above run without the page set.
        payOrderAllSearch.setPage(page);
        List<PayOrderAllInfo> payOrderAllInfos = agentProraraPriceCommonMapper.payOrderAll(payOrderAllSearch);
        return new PayOrderAllSearchResult(page, payOrderAllInfos, payOrderAllInfo);
    }

    /**
     * Writes a summary line, a header line and one line per record as comma-separated text. The
     * summary comes from the same statistics query that payOrderAll uses.
     */
    @Override
    public void payOrderAllExport(PayOrderAllSearch payOrderAllSearch, OutputStream out) throws Exception {
        PayOrderAllInfo payOrderAllInfo = agentProraraPriceCommonMapper.payOrderAllStatistics(payOrderAllSearch);
        List<PayOrderAllInfo> payOrderAllInfos = agentProraraPriceCommonMapper.payOrderAllExport(payOrderAllSearch);
        // The text is encoded as GBK rather than the platform default, which decides how the
        // Chinese labels come out as bytes.
        OutputStreamWriter osw = new OutputStreamWriter(out,"GBK");
        BufferedWriter bw = new BufferedWriter(osw);
        try {
            // Each field is followed by a comma, including the last one, and each line ends with a
            // lone carriage return instead of CRLF.
            bw
                    .append("订单笔数:").append(payOrderAllInfo.getTotalCount().toString()).append(",")
                    .append("订单总金额:").append(payOrderAllInfo.getTotalPrice().toString()).append(",")
                    .append("退款笔数:").append(payOrderAllInfo.getTotalRefundCount().toString()).append(",")
                    .append("退款总金额:").append(payOrderAllInfo.getTotalRefundPrice().toString()).append(",")
                    .append("商户优惠").append(payOrderAllInfo.getMerchantDiscount().toString()).append(",")
                    .append("其他优惠").append(payOrderAllInfo.getOtherDiscount().toString()).append(",")
                    .append("\r");
            // Eleven headers. The data-row appends below must follow the same order for the
            // columns to line up.
            bw
                    .append("序号").append(",")
                    .append("运营商").append(",")
                    .append("商户名称").append(",")
                    .append("订单总金额(￥)").append(",")
                    .append("退款总金额(￥)").append(",")
                    .append("订单笔数").append(",")
                    .append("退款笔数").append(",")
                    .append("商户优惠(￥)").append(",")
                    .append("其他优惠(￥)").append(",")
                    .append("手续费(￥)").append(",")
                    .append("支付方式").append(",")
                    .append("\r");
            // A running 1-based serial number. With two records, the data lines start with 1 and
            // 2.
            int i = 0;
            for (PayOrderAllInfo info : payOrderAllInfos) {
                String typeName = "";
                // Byte codes 0 to 3 each map to one fixed label. Any other code leaves typeName
                // empty, so that column is blank.
                if (info.getType().equals((byte)0)) {
                    typeName = "微信";
                } else if (info.getType().equals((byte)1)) {
                    typeName = "支付宝";
                } else if (info.getType().equals((byte)2)){
                    typeName = "银行卡";
                } else if (info.getType().equals((byte) 3)) {
                    typeName = "翼支付";
                }
                i++;
                bw
                        .append(String.valueOf(i)).append(",")
                        .append(info.getAgentName() == null ? "" : info.getAgentName()).append(",")
                        .append(info.getMerchantName() == null ? "" : info.getMerchantName()).append(",")
                        .append(info.getTotalPrice().toString()).append(",")
                        .append(info.getTotalRefundPrice().toString()).append(",")
                        .append(info.getTotalCount().toString()).append(",")
                        .append(info.getTotalRefundCount().toString()).append(",")
                        .append(info.getMerchantDiscount().toString()).append(",")
                        .append(info.getOtherDiscount().toString()).append(",")
                        .append(info.getServiceFee().toString()).append(",")
                        .append(typeName).append(",")
                        .append("\r");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing bw flushes its buffer through osw into out and closes the chain, so out
            // cannot be used after this.
            bw.close();
            osw.close();
        }
    }
}
