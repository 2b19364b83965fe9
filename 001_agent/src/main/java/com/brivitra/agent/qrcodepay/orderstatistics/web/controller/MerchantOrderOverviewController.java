/*
 * Serves merchant order statistics as JSON in two scopes: one covering the session's whole agent,
 * and one narrowed further to the session's manager id. Each scope has a summary, a paged list and
 * an Excel export, for merchant totals and for pay-entry breakdowns. Every handler copies the
 * client's query fields into a condition object, then sets the scope ids from the session and
 * hands the condition to the one MerchantOrderOverviewQuery. Paged handlers also copy paging
 * settings and put the converted rows under "dataList". Export handlers call the paged handlers
 * in-process and pass those rows to downloadExcel with a column header.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.utils.excel.ExcelHeader;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.SubAgentMerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.SubAgentMerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.MerchantOrderOverviewQuery;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.MerchantPayEntryQueryOverviewRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.SubAgentMerchantOrderQueryOverviewRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.MerchantOrderOverviewSumResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.MerchantOrderPayEntryOverviewResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.SubAgentMerchantOrderOverviewResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description: 平台查询订单信息
 *
 */
@RestController
@RequestMapping(value = "/merchant-order-overview", produces = MediaType.APPLICATION_JSON_VALUE)
public class MerchantOrderOverviewController extends BaseController {

    /**
     * Read-only query service behind every handler, set once through the constructor.
     */
    private final MerchantOrderOverviewQuery merchantOrderOverviewQuery;

    /**
     * Constructor injection lets the field be final, so the controller never exists without its
     * query service.
     */
    @Autowired
    public MerchantOrderOverviewController(MerchantOrderOverviewQuery merchantOrderOverviewQuery) {
        this.merchantOrderOverviewQuery = merchantOrderOverviewQuery;
    }

    /**
     * 查询集团管理员商户统计信息
     *
     * @param param
     * @return
     */
    @Login
    @Permissions("0337")
    @RequestMapping(value = "/merchant-overview-count-all", method = RequestMethod.POST)
    public Response merchantOverviewCountForAll(HttpSession session, @Validated @RequestBody SubAgentMerchantOrderQueryOverviewRequest param) {

        // Agent-wide summary: no manager id is set, so the condition is scoped only by the
        // session's agent id.
        SubAgentMerchantOrderOverviewCondition condition = new SubAgentMerchantOrderOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Set after the bean copy, so the session's agent id is the one used whatever the client's
        // query carried.
        condition.setSubAgentId(getAgentId(session));
        MerchantOrderOverviewSumDTO dto = merchantOrderOverviewQuery.selectMerchantOverviewSumForAll(condition);
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        // The summary DTO is copied into a response bean, which ResponseUtils.success wraps for
        // the client.
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }


    /**
     * 集团管理员商户统计信息
     *
     * @param param
     * @param session
     * @return
     */
    @Login
    @Permissions("0338")
    @RequestMapping("/merchant-overview-all")
    public Response merchantOverviewForAll(HttpSession session, @Validated @RequestBody SubAgentMerchantOrderQueryOverviewRequest param) {

        // This mapping names no HTTP method, so Spring routes any method here, unlike the
        // POST-only count endpoint above; the body is still read as JSON.
        SubAgentMerchantOrderOverviewCondition condition = new SubAgentMerchantOrderOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Paging settings move from the request's page object onto the condition, so the query
        // service can return one page at a time.
        PageUtils.copyPage(condition, param.getPage());
        condition.setSubAgentId(getAgentId(session));
        PagingResult<SubAgentMerchantOrderOverviewDTO> resultList = merchantOrderOverviewQuery.selectMerchantOverviewForAll(condition);
        // Only the page's items are converted; the paging metadata in resultList is handed to
        // successPage separately.
        List<SubAgentMerchantOrderOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(), SubAgentMerchantOrderOverviewResponse.class);

        // Rows go under the "dataList" key, which the export handlers read back by name, so
        // renaming it here breaks the downloads.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    /**
     * Merchant export layout: each Header pairs a column title with the row property it is filled
     * from. Both merchant exports share it.
     */
    private static final ExcelHeader merchantExcelHeader = new ExcelHeader(
            new ExcelHeader.Header("商户名称", "merchantName"),
            new ExcelHeader.Header("归属业务员", "managerName"),
            new ExcelHeader.Header("订单金额", "amount"),
            new ExcelHeader.Header("订单笔数", "orderCount"),
            new ExcelHeader.Header("优惠金额", "discount"),
            new ExcelHeader.Header("顾客实付", "realPayAmount"),
            new ExcelHeader.Header("退款金额", "refundAmount"),
            new ExcelHeader.Header("退款笔数", "refundCount")
    );

    /**
     * 导出商户流水 - 集团
     *
     * @param session
     * @param resp
     * @param param
     * @throws Exception
     */
    @Login
    @Permissions("0391")
    @RequestMapping("/export-merchant-overview-all")
    public void exportMerchantOverviewForAll(HttpSession session, HttpServletResponse resp, @Validated SubAgentMerchantOrderQueryOverviewRequest param) throws Exception {

        // No @RequestBody here, so param is bound from request parameters, not a JSON body.
        downloadExcel(param, query -> {


            // The lambda ignores its argument and calls the list handler directly with the
            // captured session and param. The export therefore holds the rows that handler returns
            // for those filters and page settings.
            Response response = merchantOverviewForAll(session, param);

            // Unchecked cast that relies on merchantOverviewForAll having stored a List of
            // SubAgentMerchantOrderOverviewResponse under "dataList".
            return (List<SubAgentMerchantOrderOverviewResponse>) response.getData("dataList");

        }, merchantExcelHeader, resp, "商户概览");
    }

    /**
     * 查询业务员商户统计信息
     *
     * @param param
     * @return
     */
    @Login
    @Permissions("0341")
    @RequestMapping(value = "/merchant-overview-count-its", method = RequestMethod.POST)
    public Response merchantOverviewCountForIts(HttpSession session, @Validated @RequestBody SubAgentMerchantOrderQueryOverviewRequest param) {

        SubAgentMerchantOrderOverviewCondition condition = new SubAgentMerchantOrderOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Manager-scoped variant: the manager id and agent id both come from the session, so the
        // totals cover only merchants matching that pair.
        condition.setManagerId(getManagerId(session));
        condition.setSubAgentId(getAgentId(session));
        // The summary calls the ForSelf query, while the paged list below calls ForIts. Both
        // receive the same manager- and agent-scoped condition.
        MerchantOrderOverviewSumDTO dto = merchantOrderOverviewQuery.selectMerchantOverviewSumForSelf(condition);
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }

    /**
     * 业务员商户统计信息
     *
     * @param param
     * @param session
     * @return
     */
    @Login
    @Permissions("0342")
    @RequestMapping("/merchant-overview-its")
    public Response merchantOverviewForIts(HttpSession session, @Validated @RequestBody SubAgentMerchantOrderQueryOverviewRequest param) {

        SubAgentMerchantOrderOverviewCondition condition = new SubAgentMerchantOrderOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // The order matches the agent-wide list: query fields, then paging, then the session ids.
        // The session values therefore override anything the copy set.
        PageUtils.copyPage(condition, param.getPage());
        condition.setManagerId(getManagerId(session));
        condition.setSubAgentId(getAgentId(session));
        PagingResult<SubAgentMerchantOrderOverviewDTO> resultList = merchantOrderOverviewQuery.selectMerchantOverviewForIts(condition);
        List<SubAgentMerchantOrderOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(), SubAgentMerchantOrderOverviewResponse.class);

        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    /**
     * 导出商户流水 - 业务员
     *
     * @param session
     * @param resp
     * @param param
     * @throws Exception
     */
    @Login
    @Permissions("0392")
    @RequestMapping("/export-merchant-overview-its")
    public void exportMerchantOverviewForIts(HttpSession session, HttpServletResponse resp, @Validated SubAgentMerchantOrderQueryOverviewRequest param) throws Exception {

        // Manager-scoped export, sharing merchantExcelHeader with the agent-wide export, so both
        // files have the same columns.
        downloadExcel(param, query -> {


            Response response = merchantOverviewForIts(session, param);

            // Unchecked cast that relies on merchantOverviewForIts storing its converted rows
            // under "dataList".
            return (List<SubAgentMerchantOrderOverviewResponse>) response.getData("dataList");

        }, merchantExcelHeader, resp, "商户概览");
    }

    /**
     * 查询集团管理员商户支付方式统计信息
     *
     * @param param
     * @return
     */
    @Login
    @Permissions("0339")
    @RequestMapping("/merchant-pay-entry-overview-count-all")
    public Response merchantPayEntryOverviewCountForAll(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {

        // Pay-entry summaries use their own condition type but the same pattern: query fields are
        // copied, then the session's agent id is set last.
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        condition.setSubAgentId(getAgentId(session));
        MerchantOrderPayEntryOverviewSumDTO dto = merchantOrderOverviewQuery.selectMerchantPayEntryOverviewSumForAll(condition);
        // The pay-entry sum DTO is copied into the same MerchantOrderOverviewSumResponse the
        // merchant summaries use, so all summary endpoints answer with one response type.
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        BeanUtils.convertBean(dto, resp);

        return ResponseUtils.success(resp);
    }

    /**
     * 集团管理员商户支付方式统计信息
     *
     * @param param
     * @return
     */
    @Login
    @Permissions("0340")
    @RequestMapping("/merchant-pay-entry-overview-all")
    public Response merchantPayEntryOverviewForAll(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {

        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Paging goes onto the condition before the agent id, the same order as the merchant list.
        PageUtils.copyPage(condition, param.getPage());
        condition.setSubAgentId(getAgentId(session));
        PagingResult<MerchantOrderPayEntryOverviewDTO> resultList = merchantOrderOverviewQuery.selectMerchantPayEntryOverviewForAll(condition);
        List<MerchantOrderPayEntryOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(), MerchantOrderPayEntryOverviewResponse.class);

        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    /**
     * Pay-entry export layout. It begins with the count date and pay-entry name instead of
     * merchant and manager names. The same six amount and count columns follow as in
     * merchantExcelHeader.
     */
    private static final ExcelHeader payTypeExcelHeader = new ExcelHeader(
            new ExcelHeader.Header("统计日期", "countTime"),
            new ExcelHeader.Header("支付方式", "payEntryName"),
            new ExcelHeader.Header("订单金额", "amount"),
            new ExcelHeader.Header("订单笔数", "orderCount"),
            new ExcelHeader.Header("优惠金额", "discount"),
            new ExcelHeader.Header("顾客实付", "realPayAmount"),
            new ExcelHeader.Header("退款金额", "refundAmount"),
            new ExcelHeader.Header("退款笔数", "refundCount")
    );

    /**
     * 导出商户支付入口 - 集团
     *
     * @param session
     * @param resp
     * @param param
     * @throws Exception
     */
    @Login
    @Permissions("0393")
    @RequestMapping("/export-merchant-pay-entry-overview-all")
    public void exportMerchantPayEntryOverviewForAll(HttpSession session, HttpServletResponse resp, @Validated MerchantPayEntryQueryOverviewRequest param) throws Exception {

        // Reruns merchantPayEntryOverviewForAll with the same session and param and exports its
        // "dataList" rows under payTypeExcelHeader.
        downloadExcel(param, query -> {


            Response response = merchantPayEntryOverviewForAll(session, param);

            return (List<MerchantOrderPayEntryOverviewResponse>) response.getData("dataList");

        }, payTypeExcelHeader, resp, "商户支付入口概览");
    }

    /**
     * 查询业务员商户支付方式统计信息
     *
     * @param param
     * @return
     */
    @Login
    @Permissions("0343")
    @RequestMapping("/merchant-pay-entry-overview-count-its")
    public Response merchantPayEntryOverviewCountForIts(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {

        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Manager id and agent id both come from the session, limiting the pay-entry totals to
        // that manager's merchants within the agent.
        condition.setManagerId(getManagerId(session));
        condition.setSubAgentId(getAgentId(session));
        MerchantOrderPayEntryOverviewSumDTO dto = merchantOrderOverviewQuery.selectMerchantPayEntryOverviewSumForIts(condition);
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }

    /**
     * 业务员商户支付方式统计信息
     *
     * @param param
     * @return
     */
    @Login
    @Permissions("0344")
    @RequestMapping("/merchant-pay-entry-overview-its")
    public Response merchantPayEntryOverviewForIts(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {

        // Manager-scoped pay-entry list: query fields, then paging, then both session ids, in the
        // same order as the other paged handlers.
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        PageUtils.copyPage(condition, param.getPage());
        condition.setManagerId(getManagerId(session));
        condition.setSubAgentId(getAgentId(session));
        PagingResult<MerchantOrderPayEntryOverviewDTO> resultList = merchantOrderOverviewQuery.selectMerchantPayEntryOverviewForIts(condition);
        List<MerchantOrderPayEntryOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(), MerchantOrderPayEntryOverviewResponse.class);

        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    /**
     * 导出商户支付入口 - 业务员
     *
     * @param session
     * @param resp
     * @param param
     * @throws Exception
     */
    @Login
    @Permissions("0394")
    @RequestMapping("/export-merchant-pay-entry-overview-its")
    public void exportMerchantPayEntryOverviewForIts(HttpSession session, HttpServletResponse resp, @Validated MerchantPayEntryQueryOverviewRequest param) throws Exception {

        // Exports the manager-scoped pay-entry rows from merchantPayEntryOverviewForIts, under the
        // same header as the agent-wide pay-entry export.
        downloadExcel(param, query -> {


            Response response = merchantPayEntryOverviewForIts(session, param);

            return (List<MerchantOrderPayEntryOverviewResponse>) response.getData("dataList");

        }, payTypeExcelHeader, resp, "商户支付入口概览");
    }
}
