/*
 * Serves commission listings and one-month pay-channel summaries, plus Excel exports of the
 * listings. Each endpoint comes in an "all" form scoped by the session agent id and an "its" form
 * scoped by both the session manager id and the session agent id. Every list method follows one
 * path: it copies the request query into a condition, copies paging, stamps the session ids, calls
 * AgentCommissionQuery, converts the DTOs to response beans and wraps them with successPage under
 * the key "dataList". Each export binds the same request type from request parameters instead of a
 * JSON body. It hands downloadExcel a lambda that re-runs the matching list method and reads
 * "dataList" back, so exported rows and listed rows are built by the same code.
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
import com.brivitra.agent.promote.ddd.query.AgentCommissionQuery;
import com.brivitra.agent.promote.web.request.CommissionQueryRequest;
import com.brivitra.agent.promote.web.request.PayChannelListQueryRequest;
import com.brivitra.agent.promote.web.response.AgentCommissionResponse;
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
import org.springframework.http.MediaType;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 代理商佣金控制器
 * </p>
 *
 */
@RestController
@RequestMapping(value = "/agent-commission", produces = MediaType.APPLICATION_JSON_VALUE)
public class AgentCommissionController extends BaseController {

    /**
     * Column layout for the two commission-list exports: each Header pairs a visible column title
     * with a field key of the AgentCommissionResponse rows, in column order.
     */
    private ExcelHeader listExcelHeader = new ExcelHeader(
            new ExcelHeader.Header("时间","countTime"),
            new ExcelHeader.Header("有效订单金额（元）","realOrderAmount"),
            new ExcelHeader.Header("有效退款金额（元）","refundPrice"),
            new ExcelHeader.Header("有效交易基数（元）","realAmount"),
            new ExcelHeader.Header("运营商分成","bonus"),
            new ExcelHeader.Header("渠道商分成","subBonus")
    );

    /**
     * Column layout for the two pay-channel detail exports, adding source and pay-channel columns
     * ahead of the amount and bonus columns for FacilitatorPayChannelCommissionResponse rows.
     */
    private ExcelHeader detailExcelHeader = new ExcelHeader(
            new ExcelHeader.Header("来源","agentName"),
            new ExcelHeader.Header("支付渠道","payChannelName"),
            new ExcelHeader.Header("有效订单金额（元）","realOrderAmount"),
            new ExcelHeader.Header("有效退款金额（元）","refundPrice"),
            new ExcelHeader.Header("有效交易基数（元）","realAmount"),
            new ExcelHeader.Header("运营商分成","bonus"),
            new ExcelHeader.Header("渠道商分成","subBonus")
    );

    private final AgentCommissionQuery agentCommissionQuery;

    /**
     * The query service is the only injected collaborator; the header fields are built inline when
     * the controller is created.
     */
    @Autowired
    public AgentCommissionController(AgentCommissionQuery agentCommissionQuery){
        this.agentCommissionQuery = agentCommissionQuery;
    }

    @Login
    @Permissions(value = "0355")
    @RequestMapping(value = "list-all")
    public Response listForAll(HttpSession session, @Validated @RequestBody CommissionQueryRequest param){
        // The client query is copied first and the session agent id is set after it, so the
        // session value overrides any same-named value copied from the request.
        CommissionCondition condition = new CommissionCondition();
        BeanUtils.convertBean(param.getQuery(),condition);
        PageUtils.copyPage(condition, param.getPage());
        condition.setAgentId(getAgentId(session));
        PagingResult<CommissionDTO> dtoPagingResult = agentCommissionQuery.listForAll(condition);
        List<AgentCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(),AgentCommissionResponse.class);
        // The original request page is echoed back with the paging result, and the converted list
        // sits under "dataList", the key the export lambda reads.
        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    @Login
    @Permissions(value = "0371")
    @RequestMapping(value = "export-list-all")
    public void exportListForAll(HttpSession session,
                                 HttpServletResponse resp,
                                 @Validated CommissionQueryRequest param) throws Exception{
        // The lambda ignores its argument and calls listForAll with the captured session and
        // param. The cast is unchecked and holds only while listForAll stores a
        // List<AgentCommissionResponse> under "dataList".
        downloadExcel(param, query -> {
            Response response =  listForAll(session,param);
            return (List<AgentCommissionResponse>) response.getData("dataList");
        }, listExcelHeader, resp, "佣金结算");

    }

    @Login
    @Permissions(value = "0358")
    @RequestMapping(value = "/list-its")
    public Response listForIts(HttpSession session, @Validated @RequestBody CommissionQueryRequest param){
        CommissionCondition condition = new CommissionCondition();
        BeanUtils.convertBean(param.getQuery(),condition);
        PageUtils.copyPage(condition, param.getPage());
        // Both session ids are set after the bean copy, so a client cannot widen the scope through
        // same-named query fields.
        condition.setManagerId(getManagerId(session));
        condition.setAgentId(getAgentId(session));

        PagingResult<CommissionDTO> dtoPagingResult = agentCommissionQuery.listForIts(condition);
        List<AgentCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(),AgentCommissionResponse.class);
        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    @Login
    @Permissions(value = "0373")
    @RequestMapping(value = "export-list-its")
    public void exportListForIts(HttpSession session,
                                 HttpServletResponse resp,
                                 @Validated CommissionQueryRequest param) throws Exception{
        // Same reuse as the "all" export, but through listForIts, so exported rows carry the
        // manager scoping as well.
        downloadExcel(param, query -> {
            Response response =  listForIts(session,param);
            return (List<AgentCommissionResponse>) response.getData("dataList");
        }, listExcelHeader, resp, "佣金结算");
    }

    @Login
    @Permissions(value = "0356")
    @RequestMapping(value = "/detail-pay-channel-all")
    public Response detailPayChannelOverviewForAll(HttpSession session,@DateTimeFormat(pattern = "yyyy-MM-dd") @RequestParam("month") Date startMonth){
        // The caller supplies the period start through the "month" parameter, parsed as
        // yyyy-MM-dd.
        PayChannelOverviewCondition condition = new PayChannelOverviewCondition();
        condition.setStartDate(startMonth);
        // DateUtils.addMonths returns a new Date one calendar month later and leaves startMonth
        // untouched. A start on the 1st gives an end on the 1st of the next month; a start on the
        // 31st before a 30-day month ends on the 30th.
        Date endMonth = DateUtils.addMonths(startMonth, 1);
        condition.setEndDate(endMonth);
        condition.setAgentId(getAgentId(session));
        // A single overview DTO comes back rather than a page, and it is copied field by field
        // into the response bean.
        PayChannelCommissionDTO dto = agentCommissionQuery.detailPayChannelOverviewForAll(condition);
        PayChannelCommissionResponse resp =new PayChannelCommissionResponse();
        BeanUtils.convertBean(dto,resp);
        return ResponseUtils.success(resp);
    }

    @Login
    @Permissions(value = "0359")
    @RequestMapping(value = "/detail-pay-channel-its")
    public Response detailPayChannelOverviewForIts(HttpSession session,@DateTimeFormat(pattern = "yyyy-MM-dd") @RequestParam("date") Date startMonth){
        // This variant reads the start from a parameter named "date", not "month" as in the "all"
        // variant, so clients must send the name that matches the endpoint.
        PayChannelOverviewCondition condition = new PayChannelOverviewCondition();
        condition.setStartDate(startMonth);
        Date endMonth = DateUtils.addMonths(startMonth, 1);
        condition.setEndDate(endMonth);
        // The manager id is added on top of the agent id, which is what separates this overview
        // from the "all" one.
        Long managerId = getManagerId(session);
        condition.setManagerId(managerId);
        condition.setAgentId(getAgentId(session));
        PayChannelCommissionDTO dto = agentCommissionQuery.detailPayChannelOverviewForIts(condition);
        PayChannelCommissionResponse resp =new PayChannelCommissionResponse();
        BeanUtils.convertBean(dto,resp);
        return ResponseUtils.success(resp);
    }

    @Login
    @Permissions(value = "0357")
    @RequestMapping(value = "/detail-pay-channel-list-all")
    public Response detailPayChannelListForAll(HttpSession session, @Validated @RequestBody PayChannelListQueryRequest param){
        // The detail list uses its own condition type but the same copy-query, copy-page,
        // stamp-session-id order as the commission lists.
        PayChannelCommissionDetailCondition condition = new PayChannelCommissionDetailCondition();
        BeanUtils.convertBean(param.getQuery(),condition);
        PageUtils.copyPage(condition, param.getPage());
        condition.setAgentId(getAgentId(session));
        PagingResult<PayChannelCommissionDetailDTO> dtoPagingResult = agentCommissionQuery.listPayChannelForAll(condition);
        List<FacilitatorPayChannelCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(),FacilitatorPayChannelCommissionResponse.class);
        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    @Login
    @Permissions(value = "0372")
    @RequestMapping(value = "/export-detail-pay-channel-list-all")
    public void exportDetailPayChannelListForAll(HttpSession session,
                                            HttpServletResponse resp,
                                            @Validated PayChannelListQueryRequest param) throws Exception{
        // Reuses detailPayChannelListForAll through the lambda and lays out the rows with
        // detailExcelHeader under the channel file name.
        downloadExcel(param, query -> {
            Response response =  detailPayChannelListForAll(session,param);
            return (List<FacilitatorPayChannelCommissionResponse>) response.getData("dataList");
        }, detailExcelHeader, resp, "佣金结算-渠道");
    }

    @Login
    @Permissions(value = "0360")
    @RequestMapping(value = "/detail-pay-channel-list-its")
    public Response detailPayChannelListForIts(HttpSession session, @Validated @RequestBody PayChannelListQueryRequest param){
        PayChannelCommissionDetailCondition condition = new PayChannelCommissionDetailCondition();
        BeanUtils.convertBean(param.getQuery(),condition);
        PageUtils.copyPage(condition, param.getPage());
        // Manager and agent ids from the session are both applied after the client query is
        // copied, as in listForIts.
        condition.setManagerId(getManagerId(session));
        condition.setAgentId(getAgentId(session));
        PagingResult<PayChannelCommissionDetailDTO> dtoPagingResult = agentCommissionQuery.listPayChannelForIts(condition);
        List<FacilitatorPayChannelCommissionResponse> dataList = BeanUtils.convertCollection(dtoPagingResult.getItems(),FacilitatorPayChannelCommissionResponse.class);
        return ResponseUtils.successPage(param.getPage(), dtoPagingResult, "dataList", dataList);
    }

    @Login
    @Permissions(value = "0374")
    @RequestMapping(value = "/export-detail-pay-channel-list-its")
    public void exportDetailPayChannelListForIts(HttpSession session,
                                                 HttpServletResponse resp,
                                                 @Validated PayChannelListQueryRequest param) throws Exception{
        // Export for the manager-scoped detail list; it shares detailExcelHeader and the file name
        // with the "all" detail export.
        downloadExcel(param, query -> {
            Response response =  detailPayChannelListForIts(session,param);
            return (List<FacilitatorPayChannelCommissionResponse>) response.getData("dataList");
        }, detailExcelHeader, resp, "佣金结算-渠道");
    }

}
