/*
 * Exposes order-detail listings and totals as JSON and as Excel downloads, in two forms. The
 * ForAll handlers query with the request's own conditions. The ForIts handlers also set the
 * condition's manager id to the session's manager. Each handler copies the request's query into a
 * new AgentOrderDetailCondition, calls AgentOrderDetailQuery and converts the returned DTOs into
 * response beans. The export handlers reuse the paged list handlers through a callback to
 * downloadExcel, so their rows are the same objects the JSON list returns.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.utils.excel.ExcelHeader;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.AgentOrderDetailCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderDetailDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderDetailSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.AgentOrderDetailQuery;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.AgentOrderDetailQueryRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.AgentOrderDetailResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.AgentOrderDetailSumResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/agent-order-detail", produces = "application/json")

public class AgentOrderDetailController extends BaseController {

    /**
     * Injected through the constructor and final, so it is set once for the controller's lifetime.
     */
    private final AgentOrderDetailQuery agentOrderDetailQuery;

    /**
     * Shared by both exports. Each entry pairs a column title with a property name, and the rows
     * it is applied to are the AgentOrderDetailResponse objects the list handlers put under
     * dataList.
     */
    private static final ExcelHeader listExcelHeader = new ExcelHeader(new ExcelHeader.Header[]{
            new ExcelHeader.Header("商户名称", "merchantName"),
            new ExcelHeader.Header("订单金额", "amount"),
            new ExcelHeader.Header("优惠", "discount"),
            new ExcelHeader.Header("顾客实付", "realPayAmount"),
            new ExcelHeader.Header("退款金额", "refundAmount"),
            new ExcelHeader.Header("有效交易基数", "realAmount"),
            new ExcelHeader.Header("手续费", "fee"),
            new ExcelHeader.Header("返佣", "commission"),
            new ExcelHeader.Header("运营分成", "bonus"),
            new ExcelHeader.Header("支付方式", "payEntry"),
            new ExcelHeader.Header("支付状态", "status"),
            new ExcelHeader.Header("支付时间", "payTime")
    });


    @Autowired
    public AgentOrderDetailController(
            AgentOrderDetailQuery agentOrderDetailQuery
    ) {
        this.agentOrderDetailQuery = agentOrderDetailQuery;
    }

    @Login
    @Permissions("0345")
    @RequestMapping(value = "/detail-sum-all", method = RequestMethod.POST)
    public Response detailSumForAll(@Validated @RequestBody AgentOrderDetailQueryRequest param){

        AgentOrderDetailCondition condition = new AgentOrderDetailCondition();
        // Unlike detailForAll, no page is copied into the condition here.
        BeanUtils.convertBean(param.getQuery(), condition);

        // The sum query receives the condition without a manager id, unlike detailSumForIts.
        AgentOrderDetailSumDTO dto = agentOrderDetailQuery.detailSumForAll(condition);
        AgentOrderDetailSumResponse resp = new AgentOrderDetailSumResponse();
        // The DTO's properties are copied onto a response bean, which ResponseUtils.success wraps.
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }

    @Login
    @Permissions("0346")
    @RequestMapping(value = "/detail-all", method = RequestMethod.POST)
    public Response detailForAll(@Validated @RequestBody AgentOrderDetailQueryRequest param){

        AgentOrderDetailCondition condition = new AgentOrderDetailCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Adds the request's paging to the condition; the same page object is later given to
        // successPage along with the result.
        PageUtils.copyPage(condition, param.getPage());

        PagingResult<AgentOrderDetailDTO> detailResult = agentOrderDetailQuery.detailForAll(condition);

        // Only the items are converted; successPage is handed them under the key dataList, the key
        // the export callbacks read back.
        List<AgentOrderDetailResponse> detailList = BeanUtils.convertCollection(detailResult.getItems(), AgentOrderDetailResponse.class);
        return ResponseUtils.successPage(param.getPage(), detailResult, "dataList", detailList);
    }

    @Login
    @Permissions("0379")
    @RequestMapping(value = "/export-detail-all", method = RequestMethod.POST)
    public void exportDetailForAll(HttpServletResponse resp, @Validated AgentOrderDetailQueryRequest param) throws Exception {
        // The callback ignores its query argument, reruns detailForAll on the same param, then
        // casts the dataList entry to a raw List. The param is bound from request parameters,
        // since there is no @RequestBody, yet it is still validated.
        downloadExcel(param, query -> {
            Response response = this.detailForAll(param);
            return (List) response.getData("dataList");
        }, AgentOrderDetailController.listExcelHeader, resp, "流水明细");
    }

    @Login
    @Permissions("0347")
    @RequestMapping(value = "/detail-sum-its", method = RequestMethod.POST)
    public Response detailSumForIts(
            HttpSession session,
            @Validated @RequestBody AgentOrderDetailQueryRequest param){

        AgentOrderDetailCondition condition = new AgentOrderDetailCondition();
        BeanUtils.convertBean(param.getQuery(), condition);

        // Set after convertBean, so the session's manager id replaces any manager id the request
        // query carried.
        condition.setManagerId(getManagerId(session));

        AgentOrderDetailSumDTO dto = agentOrderDetailQuery.detailSumForIts(condition);
        AgentOrderDetailSumResponse resp = new AgentOrderDetailSumResponse();
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }

    @Login
    @Permissions("0348")
    @RequestMapping(value = "/detail-its", method = RequestMethod.POST)
    public Response detailForIts(HttpSession session,
                                 @Validated @RequestBody AgentOrderDetailQueryRequest param){

        AgentOrderDetailCondition condition = new AgentOrderDetailCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        PageUtils.copyPage(condition, param.getPage());
        // As in detailSumForIts, the manager id is applied last, so the session value wins over
        // the request.
        condition.setManagerId(getManagerId(session));

        PagingResult<AgentOrderDetailDTO> detailResult = agentOrderDetailQuery.detailForIts(condition);

        List<AgentOrderDetailResponse> detailList = BeanUtils.convertCollection(detailResult.getItems(), AgentOrderDetailResponse.class);
        return ResponseUtils.successPage(param.getPage(), detailResult, "dataList", detailList);
    }

    @Login
    @Permissions("0380")
    @RequestMapping(value = "/export-detail-its", method = RequestMethod.POST)
    public void exportDetailForIts(HttpSession session,HttpServletResponse resp, @Validated AgentOrderDetailQueryRequest param) throws Exception {
        downloadExcel(param, query -> {
            // Same callback pattern as exportDetailForAll, passing the session through so the
            // export sets the session's manager id just as detailForIts does.
            Response response = this.detailForIts(session,param);
            return (List) response.getData("dataList");
        }, AgentOrderDetailController.listExcelHeader, resp, "流水明细");
    }

}
