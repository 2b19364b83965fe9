/*
 * Serves facilitator commission data: paged commission lists, monthly per-pay-channel summaries
 * and monthly per-pay-channel detail lists, each with Excel export. Each kind has an "all" variant
 * and an "its" variant. The "its" variant writes the manager id from getManagerId(session) into
 * the condition, so the query is limited to that facilitator. Query handlers copy the request into
 * a condition, add paging or a one-month date range, call FacilitatorCommissionQuery, and convert
 * the DTOs into response beans. Each export handler calls its matching query handler inside a
 * downloadExcel callback and writes the result under one of the two header sets.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.utils.excel.ExcelHeader;
import com.brivitra.agent.promote.ddd.dal.condition.CommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDetailDTO;
import com.brivitra.agent.promote.ddd.query.FacilitatorCommissionQuery;
import com.brivitra.agent.promote.web.request.CommissionQueryRequest;
import com.brivitra.agent.promote.web.request.PayChannelListQueryRequest;
import com.brivitra.agent.promote.web.response.FacilitatorCommissionResponse;
import com.brivitra.agent.promote.web.response.FacilitatorPayChannelCommissionResponse;
import com.brivitra.agent.promote.web.response.PayChannelCommissionResponse;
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

@RestController
@RequestMapping(value = "/facilitator-commission", produces = "application/json")
public class FacilitatorCommissionController extends BaseController {

    /**
     * Column titles paired with field names for the two commission-list exports,
     * exportFromListForAll and exportFromListForIts.
     */
    private ExcelHeader listExcelHeader = new ExcelHeader(new ExcelHeader.Header[]{
            new ExcelHeader.Header("时间", "countTime"),
            new ExcelHeader.Header("有效订单金额（元）", "realOrderAmount"),
            new ExcelHeader.Header("有效退款金额（元）", "refundPrice"),
            new ExcelHeader.Header("有效交易基数（元）", "realAmount"),
            new ExcelHeader.Header("返佣奖励", "commission"),
            new ExcelHeader.Header("运营商分成", "bonus")
    });

    /**
     * Columns for the two per-channel detail exports. They put agentName and payChannelName before
     * the same five amount columns used by the list header.
     */
    private ExcelHeader detailExcelHeader = new ExcelHeader(new ExcelHeader.Header[]{
            new ExcelHeader.Header("运营商", "agentName"),
            new ExcelHeader.Header("支付渠道", "payChannelName"),
            new ExcelHeader.Header("有效订单金额（元）", "realOrderAmount"),
            new ExcelHeader.Header("有效退款金额（元）", "refundPrice"),
            new ExcelHeader.Header("有效交易基数（元）", "realAmount"),
            new ExcelHeader.Header("返佣奖励", "commission"),
            new ExcelHeader.Header("运营商分成", "bonus")
    });

    /**
     * The only data source for every handler here. It is set once through the constructor.
     */
    private final FacilitatorCommissionQuery facilitatorCommissionQuery;

    @Autowired
    public FacilitatorCommissionController(FacilitatorCommissionQuery facilitatorCommissionQuery) {
        this.facilitatorCommissionQuery = facilitatorCommissionQuery;
    }

    /**
     * 返佣列表查询
     * 服务商查看全部
     * @param param 请求
     * @return 页面数据
     */
    @Login
    @Permissions("0349")
    @RequestMapping("/list-all")
    public Response listForAll(@RequestBody @Validated CommissionQueryRequest param) {
        CommissionCondition condition = new CommissionCondition();
        // Only the nested query object is copied. Paging is copied separately on the next line,
        // because it sits in param.getPage().
        BeanUtils.convertBean(param.getQuery(), condition);
        PageUtils.copyPage(condition, param.getPage());

        // No manager id is set, so rows are not limited to one facilitator, unlike listForIts.
        PagingResult<CommissionDTO> dtoPagingResult = facilitatorCommissionQuery.listForAll(condition);
        List<FacilitatorCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(), FacilitatorCommissionResponse.class);
        // Rows go under the key "dataList". Both list export lambdas read them back by that exact
        // key, so the key must not be renamed on one side only.
        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    /**
     * 返佣列表导出
     * 服务商查看全部
     * @param param 请求
     * @throws Exception 错误
     */
    @Login
    @Permissions("0367")
    @RequestMapping("/export-list-all")
    public void exportFromListForAll(HttpServletResponse resp, @Validated CommissionQueryRequest param) throws Exception {
        // The lambda ignores its own argument and reruns listForAll with the same param object.
        // Whatever downloadExcel sets on param before calling it decides which rows are exported.
        // Here param has no @RequestBody, so it binds from request parameters, not from a JSON
        // body.
        downloadExcel(param, query -> {
            Response response = listForAll(param);
            // This unchecked cast holds only while listForAll keeps putting a
            // List<FacilitatorCommissionResponse> under "dataList".
            return (List<FacilitatorCommissionResponse>) response.getData("dataList");
        }, listExcelHeader, resp, "佣金结算");
    }

    /**
     * 返佣列表查询，汇总和详情页
     * @param session session
     * @param param 请求
     * @return 页面数据
     */
    @Login
    @Permissions("0352")
    @RequestMapping(value = "/list-its")
    public Response listForIts(HttpSession session, @RequestBody @Validated CommissionQueryRequest param) {
        CommissionCondition condition = new CommissionCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // The manager id below must be set after convertBean. That way, any managerId copied from
        // the request query is overwritten by the session value.
        PageUtils.copyPage(condition, param.getPage());

        // 服务商专属，服务商ID限制
        condition.setManagerId(getManagerId(session));

        // The condition is now limited to the caller's manager id, so the page holds only that
        // facilitator's rows.
        PagingResult<CommissionDTO> dtoPagingResult = facilitatorCommissionQuery.listForIts(condition);
        List<FacilitatorCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(), FacilitatorCommissionResponse.class);
        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    /**
     * 返佣列表导出
     * 服务商查看自己数据的时候
     *
     * @param param 请求
     * @throws Exception 错误
     */
    @Login
    @Permissions("0369")
    @RequestMapping("/export-list-its")
    public void exportFromListForIts(HttpSession session, HttpServletResponse resp, @Validated CommissionQueryRequest param) throws Exception {
        // The session is passed through to listForIts, so the export is limited to the same
        // manager as the on-screen list.
        downloadExcel(param, query -> {
            Response response = listForIts(session, param);
            return (List<FacilitatorCommissionResponse>) response.getData("dataList");
        }, listExcelHeader, resp, "佣金结算");
    }

    /**
     * 返佣详情 - 渠道汇总
     * 汇总 服务商查看全部（按月）
     * @param startMonth 开始月
     * @return Response
     */
    @Login
    @Permissions("0350")
    @RequestMapping("/detail-pay-channel-all")
    public Response detailPayChannelOverviewForAll(@RequestParam("month") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startMonth) {
        // The range runs from the given date to one month later. A first-of-month input covers
        // exactly that calendar month, while a mid-month input spans into the next month.
        PayChannelOverviewCondition condition = new PayChannelOverviewCondition();
        condition.setStartDate(startMonth);
        // DateUtils.addMonths returns a new Date and leaves startMonth unchanged. A null
        // startMonth makes it throw IllegalArgumentException.
        Date endMonth = DateUtils.addMonths(startMonth, 1);
        condition.setEndDate(endMonth);
        // No manager id is set, so the summary covers every facilitator.
        List<PayChannelCommissionDTO> dto = facilitatorCommissionQuery.detailPayChannelOverviewForAll(condition);

        List<PayChannelCommissionResponse> respList = BeanUtils.convertCollection(dto, PayChannelCommissionResponse.class);
        // The list is returned whole, with no paging wrapper, unlike the list endpoints.
        return ResponseUtils.success(respList);
    }

    /**
     * 返佣详情 - 渠道汇总
     * 查看自己（汇总 佣金管理，返佣详情）（按月）
     * @param startMonth 开始月
     * @return Response
     */
    @Login
    @Permissions("0353")
    @RequestMapping("/detail-pay-channel-its")
    public Response detailPayChannelOverviewForIts(HttpSession session, @RequestParam("date") @DateTimeFormat(pattern = "yyyy-MM-dd") Date startMonth) {
        // Same one-month range as the "all" summary, but this endpoint binds its date from the
        // parameter "date" rather than "month".
        PayChannelOverviewCondition condition = new PayChannelOverviewCondition();
        condition.setStartDate(startMonth);
        Date endMonth = DateUtils.addMonths(startMonth, 1);
        condition.setEndDate(endMonth);
        // 服务商专属，id限制
        Long managerId = getManagerId(session);
        condition.setManagerId(managerId);
        // Limited to the session's manager id set just above.
        List<PayChannelCommissionDTO> dto = facilitatorCommissionQuery.detailPayChannelOverviewForIts(condition);

        List<PayChannelCommissionResponse> respList = BeanUtils.convertCollection(dto, PayChannelCommissionResponse.class);
        return ResponseUtils.success(respList);
    }

    /**
     * 返佣详情 - 列表
     * 服务商查看全部（按月）
     * @param param 请求
     * @return 页面数据
     */
    @Login
    @Permissions("0351")
    @RequestMapping("/detail-pay-channel-list-all")
    public Response detailPayChannelListForAll(@RequestBody @Validated PayChannelListQueryRequest param) {
        PayChannelCommissionDetailCondition condition = new PayChannelCommissionDetailCondition();
        // The bean copy runs first. The start date is then set explicitly from query.getDate(), so
        // it does not depend on the copy mapping that field.
        BeanUtils.convertBean(param.getQuery(), condition);
        condition.setStartDate(param.getQuery().getDate());
        // The end date is derived from the start date just set, so the start date must come first.
        // A missing date in the request makes addMonths throw IllegalArgumentException.
        Date endMonth = DateUtils.addMonths(condition.getStartDate(), 1);
        condition.setEndDate(endMonth);
        PageUtils.copyPage(condition, param.getPage());

        // No manager id is set, so rows across all facilitators are paged.
        PagingResult<PayChannelCommissionDetailDTO> dtoPagingResult = facilitatorCommissionQuery.listPayChannelForAll(condition);
        List<FacilitatorPayChannelCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(), FacilitatorPayChannelCommissionResponse.class);
        // Rows go under "dataList", which exportFromDetailPayChannelListForAll reads back by the
        // same key.
        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    /**
     * 返佣详情 - 列表导出
     * 查看全部 - 按月（返佣管理，返佣详情 - 查看全部 ）
     * @param param 请求
     * @throws Exception 错误
     */
    @Login
    @Permissions("0368")
    @RequestMapping("/export-detail-pay-channel-list-all")
    public void exportFromDetailPayChannelListForAll(HttpServletResponse resp, @Validated @RequestBody PayChannelListQueryRequest param) throws Exception {
        // Unlike the list exports, this one takes its request as a JSON body through @RequestBody.
        downloadExcel(param, query -> {
            Response response = detailPayChannelListForAll(param);
            return (List<FacilitatorPayChannelCommissionResponse>) response.getData("dataList");
        }, detailExcelHeader, resp, "佣金结算-渠道");
    }


    /**
     * 返佣详情 - 列表
     * 查看自己（返佣管理，返佣详情）（按月）
     * @param param 请求
     * @return 页面数据
     */
    @Login
    @Permissions("0354")
    @RequestMapping("/detail-pay-channel-list-its")
    public Response detailPayChannelListForIts(HttpSession session, @RequestBody @Validated PayChannelListQueryRequest param) {
        PayChannelCommissionDetailCondition condition = new PayChannelCommissionDetailCondition();
        // Same condition building as detailPayChannelListForAll, with the manager limit added
        // after paging.
        BeanUtils.convertBean(param.getQuery(), condition);
        condition.setStartDate(param.getQuery().getDate());
        Date endMonth = DateUtils.addMonths(condition.getStartDate(), 1);
        condition.setEndDate(endMonth);
        PageUtils.copyPage(condition, param.getPage());
        // 服务商专属，服务商ID限制
        condition.setManagerId(getManagerId(session));

        // Only rows for the session's manager are paged.
        PagingResult<PayChannelCommissionDetailDTO> dtoPagingResult = facilitatorCommissionQuery.listPayChannelForIts(condition);
        List<FacilitatorPayChannelCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(), FacilitatorPayChannelCommissionResponse.class);
        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    /**
     * 返佣详情 - 列表导出
     * 查看自己（返佣管理，返佣详情）（按月）
     * @param param 请求
     * @throws Exception 错误
     */
    @Login
    @Permissions("0370")
    @RequestMapping("/export-detail-pay-channel-list-its")
    public void exportFromDetailPayChannelListForIts(HttpSession session, HttpServletResponse resp, @Validated @RequestBody PayChannelListQueryRequest param) throws Exception {
        // The session is passed through, so the export is limited to the same manager as
        // detailPayChannelListForIts.
        downloadExcel(param, query -> {
            Response response = detailPayChannelListForIts(session, param);
            return (List<FacilitatorPayChannelCommissionResponse>) response.getData("dataList");
        }, detailExcelHeader, resp, "佣金结算-渠道");
    }

}
