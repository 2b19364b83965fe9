/*
 * Serves commission reports for the logged-in sub-agent, both as paged JSON and as Excel
 * downloads. Each report has an "all" variant, filtered by the session's agent id, and an "its"
 * variant that also filters by the session's manager id. Paged handlers copy the request's query
 * and page into a condition object, call SubAgentCommissionQuery, convert the DTOs to response
 * beans and return them under "dataList". Each export handler calls its paged handler directly and
 * passes that list to downloadExcel with one of two shared headers. The two overview handlers
 * build a one-month window from a single day.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.utils.excel.ExcelHeader;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentPayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentPayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentPayChannelCommissionDetailDTO;
import com.brivitra.agent.promote.ddd.query.SubAgentCommissionQuery;
import com.brivitra.agent.promote.web.request.CommissionQueryRequest;
import com.brivitra.agent.promote.web.request.PayChannelListQueryRequest;
import com.brivitra.agent.promote.web.response.PayChannelCommissionResponse;
import com.brivitra.agent.promote.web.response.SubAgentCommissionResponse;
import com.brivitra.agent.promote.web.response.SubAgentPayChannelCommissionResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 总代返佣管理
 */
@RestController
@RequestMapping(value = "/sub-agent-commission", produces = {"application/json"})
public class SubAgentCommissionController extends BaseController {

    // Column layout for both list exports: each Header pairs a displayed title with a row property
    // name, so the second names must stay in step with the fields of the exported response rows.
    private ExcelHeader listExcelHeader = new ExcelHeader(new ExcelHeader.Header[]{
            new ExcelHeader.Header("时间", "countTime"),
            new ExcelHeader.Header("有效订单金额（元）", "realOrderAmount"),
            new ExcelHeader.Header("有效退款金额（元）", "refundPrice"),
            new ExcelHeader.Header("有效交易基数（元）", "realAmount"),
            new ExcelHeader.Header("渠道商分成", "subBonus")
    });

    // Column layout for the pay-channel detail exports: merchant and pay-channel name columns
    // replace the time column, followed by the same four amount and bonus columns as
    // listExcelHeader.
    private ExcelHeader detailExcelHeader = new ExcelHeader(new ExcelHeader.Header[]{
            new ExcelHeader.Header("商户名称", "merchantName"),
            new ExcelHeader.Header("支付渠道", "payChannelName"),
            new ExcelHeader.Header("有效订单金额（元）", "realOrderAmount"),
            new ExcelHeader.Header("有效退款金额（元）", "refundPrice"),
            new ExcelHeader.Header("有效交易基数（元）", "realAmount"),
            new ExcelHeader.Header("渠道商分成", "subBonus")
    });

    private final SubAgentCommissionQuery subAgentCommissionQuery;

    @Autowired
    public SubAgentCommissionController(SubAgentCommissionQuery subAgentCommissionQuery) {
        this.subAgentCommissionQuery = subAgentCommissionQuery;
    }

    /**
     * 返佣管理_总代
     */
    @Login
    @Permissions("0361")
    @RequestMapping("/list-all")
    public Response listForAll(HttpSession session, @Validated @RequestBody CommissionQueryRequest param) {
        SubAgentCommissionCondition condition = new SubAgentCommissionCondition();
        // Copies the matching fields from the request's query object onto the condition; paging
        // and session ids are applied afterwards.
        BeanUtils.convertBean(param.getQuery(), condition);

        PageUtils.copyPage(condition, param.getPage());
        // Set after the bean copy, so the session's agent id replaces any subAgentId that
        // convertBean may have taken from the request query.
        condition.setSubAgentId(getAgentId(session));

        PagingResult<CommissionDTO> dtoPagingResult = subAgentCommissionQuery.listForAll(condition);
        // Only the page items are converted. successPage receives the original PagingResult
        // together with the request page, and stores the converted list under the key "dataList"
        // that the export handlers read back.
        List<SubAgentCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(), SubAgentCommissionResponse.class);

        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    /**
     * 返佣管理_总代_导出
     */
    @Login
    @Permissions("0375")
    @RequestMapping("/export-list-all")
    public void exportListForAll(HttpSession session, HttpServletResponse resp, @Validated CommissionQueryRequest param) throws Exception {
        // Without @RequestBody, the param is bound from request parameters rather than a JSON
        // body. The lambda ignores its query argument and calls listForAll with that same param,
        // so the rows are whatever page listForAll returns for param as it stands when the lambda
        // runs.
        downloadExcel(param, query -> {
            Response response = listForAll(session, param);
            return (List) response.getData("dataList");
        }, listExcelHeader, resp, "佣金结算");
    }

    /**
     * 返佣管理_总代_来源内部代理商
     */
    @Login
    @Permissions("0364")
    @RequestMapping("/list-its")
    public Response listForIts(HttpSession session, @Validated @RequestBody CommissionQueryRequest param) {
        SubAgentCommissionCondition condition = new SubAgentCommissionCondition();
        BeanUtils.convertBean(param.getQuery(), condition);

        PageUtils.copyPage(condition, param.getPage());
        // Unlike listForAll, both the manager id and the agent id are taken from the session, and
        // both are set after the bean copy so request values cannot replace them.
        condition.setManagerId(getManagerId(session));
        condition.setSubAgentId(getAgentId(session));

        // The condition now carries the manager id as well, which listForIts receives together
        // with the agent id.
        PagingResult<CommissionDTO> dtoPagingResult = subAgentCommissionQuery.listForIts(condition);
        List<SubAgentCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(), SubAgentCommissionResponse.class);

        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    /**
     * 返佣管理_总代_来源内部代理商_导出
     */
    @Login
    @Permissions("0376")
    @RequestMapping("/export-list-its")
    public void exportListForIts(HttpSession session, HttpServletResponse resp, @Validated CommissionQueryRequest param) throws Exception {
        // Same pattern as exportListForAll, but backed by listForIts, so the rows also carry the
        // manager-id filter; it shares listExcelHeader and the file name.
        downloadExcel(param, query -> {
            Response response = listForIts(session, param);
            return (List) response.getData("dataList");
        }, listExcelHeader, resp, "佣金结算");
    }

    /**
     * 返佣管理_总代——明细
     */
    @Login
    @Permissions("0362")
    @RequestMapping("/detail-pay-channel-all")
    public Response detailPayChannelOverviewForAll(HttpSession session,
                                                   @RequestParam("month") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startMonth) {
        SubAgentPayChannelOverviewCondition condition = new SubAgentPayChannelOverviewCondition();
        condition.setStartDate(startMonth);
        // The window runs from the given day to the same day one month later. DateUtils.addMonths
        // clamps to month end: a start on the 31st of a month followed by a 30-day month ends on
        // the 30th.
        Date endMonth = DateUtils.addMonths(startMonth, 1);
        condition.setEndDate(endMonth);
        // The agent id is taken from the session; the request supplies only the day.
        condition.setSubAgentId(getAgentId(session));

        PayChannelCommissionDTO dto = subAgentCommissionQuery.detailPayChannelOverviewForAll(condition);
        PayChannelCommissionResponse resp = new PayChannelCommissionResponse();

        // Copies the DTO's matching properties onto a fresh response bean, so only fields present
        // on both reach the client.
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }

    /**
     * 返佣管理_总代来源内部代理商——明细
     */
    @Login
    @Permissions("0365")
    @RequestMapping("/detail-pay-channel-its")
    public Response detailPayChannelOverviewForIts(HttpSession session,
                                                   @RequestParam("date") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startMonth) {
        // The window logic matches the all-variant, but here the request parameter is named "date"
        // rather than "month"; it still uses the yyyy-MM-dd pattern.
        SubAgentPayChannelOverviewCondition condition = new SubAgentPayChannelOverviewCondition();
        condition.setStartDate(startMonth);
        Date endMonth = DateUtils.addMonths(startMonth, 1);
        condition.setEndDate(endMonth);
        Long managerId = getManagerId(session);
        // The session's manager id narrows this overview to the "its" scope passed to
        // detailPayChannelOverviewForIts.
        condition.setManagerId(managerId);
        condition.setSubAgentId(getAgentId(session));

        PayChannelCommissionDTO dto = subAgentCommissionQuery.detailPayChannelOverviewForIts(condition);
        PayChannelCommissionResponse resp = new PayChannelCommissionResponse();

        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }

    /**
     * 返佣管理_总代——明细抽屉
     */
    @Login
    @Permissions("0363")
    @RequestMapping("/detail-pay-channel-list-all")
    public Response detailPayChannelListForAll(HttpSession session, @Validated @RequestBody PayChannelListQueryRequest param) {
        SubAgentPayChannelCommissionDetailCondition condition = new SubAgentPayChannelCommissionDetailCondition();
        // The same copy-then-override order as the list handlers: query fields first, then paging,
        // then the session's agent id.
        BeanUtils.convertBean(param.getQuery(), condition);

        PageUtils.copyPage(condition, param.getPage());
        condition.setSubAgentId(getAgentId(session));

        // Returns per-channel detail rows, converted below into
        // SubAgentPayChannelCommissionResponse beans whose fields detailExcelHeader names.
        PagingResult<SubAgentPayChannelCommissionDetailDTO> dtoPagingResult = subAgentCommissionQuery.listPayChannelForAll(condition);
        List<SubAgentPayChannelCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(), SubAgentPayChannelCommissionResponse.class);

        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    /**
     * 返佣管理_总代——明细抽屉_导出
     */
    @Login
    @Permissions("0377")
    @RequestMapping("/export-detail-pay-channel-list-all")
    public void exportDetailPayChannelListForAll(HttpSession session, HttpServletResponse resp, @Validated PayChannelListQueryRequest param) throws Exception {
        // Reuses detailPayChannelListForAll with the parameter-bound request and writes its
        // "dataList" rows using detailExcelHeader.
        downloadExcel(param, query -> {
            Response response = detailPayChannelListForAll(session, param);
            return (List) response.getData("dataList");
        }, detailExcelHeader, resp, "佣金结算-渠道");
    }

    /**
     *返佣管理_总代内部代理商——明细抽屉
     */
    @Login
    @Permissions("0366")
    @RequestMapping("/detail-pay-channel-list-its")
    public Response detailPayChannelListForIts(HttpSession session, @Validated @RequestBody PayChannelListQueryRequest param) {
        SubAgentPayChannelCommissionDetailCondition condition = new SubAgentPayChannelCommissionDetailCondition();
        BeanUtils.convertBean(param.getQuery(), condition);

        PageUtils.copyPage(condition, param.getPage());
        // Both session ids are set after the bean copy, as in listForIts, so the request query
        // cannot override them.
        condition.setManagerId(getManagerId(session));
        condition.setSubAgentId(getAgentId(session));

        // The "its" counterpart of listPayChannelForAll; it differs only in the added manager id.
        PagingResult<SubAgentPayChannelCommissionDetailDTO> dtoPagingResult = subAgentCommissionQuery.listPayChannelForIts(condition);
        List<SubAgentPayChannelCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(), SubAgentPayChannelCommissionResponse.class);

        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    /**
     * 返佣管理_总代内部代理商——明细抽屉_导出
     */
    @Login
    @Permissions("0378")
    @RequestMapping("/export-detail-pay-channel-list-its")
    public void exportDetailPayChannelListForIts(HttpSession session, HttpServletResponse resp, @Validated PayChannelListQueryRequest param) throws Exception {
        // Same export as exportDetailPayChannelListForAll, but backed by the manager-filtered
        // list; it shares the detail header and file name.
        downloadExcel(param, query -> {
            Response response = detailPayChannelListForIts(session, param);
            return (List) response.getData("dataList");
        }, detailExcelHeader, resp, "佣金结算-渠道");
    }
}
