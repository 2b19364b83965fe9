/*
 * Serves a sub-agent back office's merchant order statistics as JSON: summed totals, paged rows
 * and spreadsheet exports. These are split two ways, between the agent's whole scope and the
 * session manager's own merchants (the its variants), and between per-merchant and per-pay-entry
 * views. Each handler builds a condition from the request's query part, stamps it with ids read
 * from the session and passes it to the injected SubAgentOrderOverviewQuery. Paged handlers put
 * their rows under dataList. Each export handler calls its paged sibling and hands that list to
 * downloadExcel with one of the two shared column layouts.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.utils.excel.ExcelHeader;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.SubAgentOrderOverviewQuery;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.AgentMerchantOrderQueryOverviewRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.MerchantPayEntryQueryOverviewRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.MerchantOrderOverviewResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.MerchantOrderOverviewSumResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.MerchantOrderPayEntryOverviewResponse;
import com.brivitra.agent.base.web.common.BeanUtils;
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

/**
 * 商户订单概览 Controller
 */
@RestController
@RequestMapping(value = "/sub-agent-order-overview", produces = "application/json")
public class SubAgentOrderOverviewController extends BaseController {
    //header
    private static final ExcelHeader merchantExcelHeader = new ExcelHeader(
            new ExcelHeader.Header[]{new ExcelHeader.Header("商户名称","merchantName"),
                    new ExcelHeader.Header("归属","agentName"),
                    new ExcelHeader.Header("订单金额","amount"),
                    new ExcelHeader.Header("订单笔数","orderCount"),
                    new ExcelHeader.Header("优惠金额","discount"),
                    new ExcelHeader.Header("顾客实付","realPayAmount"),
                    new ExcelHeader.Header("退款金额","refundAmount"),
                    new ExcelHeader.Header("退款笔数","refundCount")}
    );


    /**
     * Column layout for the two pay-entry exports. It swaps the merchant and owner columns for
     * statistics date and pay entry name, and keeps the same six amount and count keys as
     * merchantExcelHeader, so a change to those keys likely belongs in both headers.
     */
    private static final ExcelHeader payTypeExcelHeader = new ExcelHeader(
            new ExcelHeader.Header[]{new ExcelHeader.Header("统计日期","countTime"),
                    new ExcelHeader.Header("支付方式","payEntryName"),
                    new ExcelHeader.Header("订单金额","amount"),
                    new ExcelHeader.Header("订单笔数","orderCount"),
                    new ExcelHeader.Header("优惠金额","discount"),
                    new ExcelHeader.Header("顾客实付","realPayAmount"),
                    new ExcelHeader.Header("退款金额","refundAmount"),
                    new ExcelHeader.Header("退款笔数","refundCount")}
    );

    /**
     * Set once through the constructor and shared by every handler, so the controller keeps no
     * per-request state of its own.
     */
    private final SubAgentOrderOverviewQuery subAgentOrderOverviewQuery;
    @Autowired
    public SubAgentOrderOverviewController(SubAgentOrderOverviewQuery subAgentOrderOverviewQuery) {
        this.subAgentOrderOverviewQuery = subAgentOrderOverviewQuery;
    }
    /**
     * 下级代理商后台
     * 商户订单概览统计
     */
    @Login
    @Permissions("0329")
    @RequestMapping(value = "/merchant-overview-count-all", method = RequestMethod.POST)
    public Response merchantOverviewCountForAll(HttpSession session, @Validated @RequestBody AgentMerchantOrderQueryOverviewRequest param) {
        // The sum endpoints copy no page, because they return a single aggregate object rather
        // than a list.
        MerchantOrderOverviewCondition condition = new MerchantOrderOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // The agent id is set after the bean copy, so the session's value is the one the query
        // sees, whatever the request body carried under that name.
        condition.setAgentId(getAgentId(session));

        // The sum DTO is copied into a separate response type, so the layer's DTO never goes to
        // the client as it stands.
        MerchantOrderOverviewSumDTO dto = subAgentOrderOverviewQuery.selectMerchantOverviewSumForAll(condition);
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }
    /**
     * 下级代理商后台
     * 商户订单概览
     */
    @Login
    @Permissions("0330")
    @RequestMapping(value = "/merchant-overview-all")
    public Response merchantOverviewForAll(HttpSession session, @Validated @RequestBody AgentMerchantOrderQueryOverviewRequest param) {
        MerchantOrderOverviewCondition condition = new MerchantOrderOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // The page is copied into the condition so the query layer can limit and offset the rows;
        // without it the condition carries no paging from the request.
        PageUtils.copyPage(condition, param.getPage());
        condition.setAgentId(getAgentId(session));

        PagingResult<MerchantOrderOverviewDTO> resultList = subAgentOrderOverviewQuery.selectMerchantOverviewForAll(condition);
        List<MerchantOrderOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                MerchantOrderOverviewResponse.class);
        // The rows go under the key dataList, and the export callbacks read that exact key back,
        // so renaming it here empties or breaks the matching export.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    @Login
    @Permissions("0387")
    @RequestMapping(value = "/export-merchant-overview-all")
    public void exportMerchantOverviewForAll(HttpSession session,HttpServletResponse resp,@Validated AgentMerchantOrderQueryOverviewRequest param)
            throws Exception{
        // The callback ignores its query argument and reuses the bound param, so the exported rows
        // are whatever one call to the paged handler returns for the page held in param.
        downloadExcel(param,query ->{
            Response response = merchantOverviewForAll(session,param);
            // The raw List cast holds MerchantOrderOverviewResponse objects, because that is what
            // merchantOverviewForAll stored under dataList.
            return (List)response.getData("dataList");
        },merchantExcelHeader,resp,"商户概览");
    }

    /**
     * 下级代理商后台
     * 商户订单概览统计（归属本身）
     */
    @Login
    @Permissions("0333")
    @RequestMapping(value = "/merchant-overview-count-its", method = RequestMethod.POST)
    public Response merchantOverviewCountForIts(HttpSession session, @Validated @RequestBody AgentMerchantOrderQueryOverviewRequest param) {
        MerchantOrderOverviewCondition condition = new MerchantOrderOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Adding the manager id narrows the same condition to the session manager's own merchants;
        // it is the only input that differs from the count-all handler.
        condition.setManagerId(getManagerId(session));
        condition.setAgentId(getAgentId(session));

        // The for-self sum query pairs with the manager-scoped condition built just above.
        MerchantOrderOverviewSumDTO dto = subAgentOrderOverviewQuery.selectMerchantOverviewSumForSelf(condition);
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }
    /**
     * 下级代理商后台
     * 商户订单概览（归属本身）
     */
    @Login
    @Permissions("0334")
    @RequestMapping(value = "/merchant-overview-its")
    public Response merchantOverviewForIts(HttpSession session, @Validated @RequestBody AgentMerchantOrderQueryOverviewRequest param) {
        MerchantOrderOverviewCondition condition = new MerchantOrderOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Paging, manager id and agent id are all applied after the bean copy, for the same reason
        // as in the whole-scope handlers: session values must win.
        PageUtils.copyPage(condition, param.getPage());
        condition.setManagerId(getManagerId(session));
        condition.setAgentId(getAgentId(session));

        // For rows, the manager-scoped variant calls selectMerchantOverviewForIts rather than the
        // for-self name used by the sum handler.
        PagingResult<MerchantOrderOverviewDTO> resultList = subAgentOrderOverviewQuery.selectMerchantOverviewForIts(condition);
        List<MerchantOrderOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                MerchantOrderOverviewResponse.class);
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    @Login
    @Permissions("0388")
    @RequestMapping(value = "/export-merchant-overview-its")
    public void exportMerchantOverviewForIts(HttpSession session,HttpServletResponse resp,@Validated AgentMerchantOrderQueryOverviewRequest param)
            throws Exception{
        // Routes through merchantOverviewForIts, so the export follows the manager-scoped
        // filtering and the same dataList key.
        downloadExcel(param,query ->{
            Response response = merchantOverviewForIts(session,param);
            return (List)response.getData("dataList");
        },merchantExcelHeader,resp,"商户概览");
    }


    /**
     * 下级代理商后台
     * 商户订单支付入口概览统计
     */
    @Login
    @Permissions("0331")
    @RequestMapping(value = "/merchant-pay-entry-overview-count-all")
    public Response merchantPayEntryOverviewCountForAll(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {
        // This mapping sets no HTTP method, so Spring routes any method here, but @RequestBody
        // still requires a JSON body.
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        condition.setAgentId(getAgentId(session));

        MerchantOrderPayEntryOverviewSumDTO dto = subAgentOrderOverviewQuery.selectMerchantPayEntryOverviewSumForAll(condition);
        // The pay-entry sum DTO is copied into the same MerchantOrderOverviewSumResponse used by
        // the merchant sums, so both count endpoints return one response shape.
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }
    /**
     * 下级代理商后台
     * 商户订单支付入口概览
     */
    @Login
    @Permissions("0332")
    @RequestMapping(value = "/merchant-pay-entry-overview-all")
    public Response merchantPayEntryOverviewForAll(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // Same order as the merchant list: query fields first, then page, then the session agent
        // id.
        PageUtils.copyPage(condition, param.getPage());
        condition.setAgentId(getAgentId(session));

        PagingResult<MerchantOrderPayEntryOverviewDTO> resultList = subAgentOrderOverviewQuery.selectMerchantPayEntryOverviewForAll(condition);
        List<MerchantOrderPayEntryOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                MerchantOrderPayEntryOverviewResponse.class);
        // As in the merchant list, the key dataList is what exportMerchantPayEntryOverviewForAll
        // reads back.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    @Login
    @Permissions("0389")
    @RequestMapping(value = "/export-merchant-pay-entry-overview-all")
    public void exportMerchantPayEntryOverviewForAll(HttpSession session,HttpServletResponse resp,@Validated MerchantPayEntryQueryOverviewRequest param)
            throws Exception{
        // Pay-entry rows are written with payTypeExcelHeader and a different sheet title from the
        // merchant exports.
        downloadExcel(param,query ->{
            Response response = merchantPayEntryOverviewForAll(session,param);
            return (List)response.getData("dataList");
        },payTypeExcelHeader,resp,"商户概览支付入口概览");
    }


    /**
     * 下级代理商后台
     * 商户订单支付入口概览统计（归属本身）
     */
    @Login
    @Permissions("0335")
    @RequestMapping(value = "/merchant-pay-entry-overview-count-its")
    public Response merchantPayEntryOverviewCountForIts(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // The manager id restricts the pay-entry sums to the session manager's own merchants; the
        // agent id still scopes them to the agent.
        condition.setManagerId(getManagerId(session));
        condition.setAgentId(getAgentId(session));

        // Only this its variant and selectMerchantPayEntryOverviewSumForAll compute pay-entry
        // sums; the condition type matches the pay-entry list endpoints.
        MerchantOrderPayEntryOverviewSumDTO dto = subAgentOrderOverviewQuery.selectMerchantPayEntryOverviewSumForIts(condition);
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }
    /**
     * 下级代理商后台
     * 商户订单支付入口概览（归属本身）
     */
    @Login
    @Permissions("0336")
    @RequestMapping("/merchant-pay-entry-overview-its")
    public Response merchantPayEntryOverviewForIts(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        BeanUtils.convertBean(param.getQuery(), condition);
        // The page goes in before the session ids, and the order does not matter as long as all of
        // them follow the bean copy.
        PageUtils.copyPage(condition, param.getPage());
        condition.setManagerId(getManagerId(session));
        condition.setAgentId(getAgentId(session));

        PagingResult<MerchantOrderPayEntryOverviewDTO> resultList = subAgentOrderOverviewQuery.selectMerchantPayEntryOverviewForIts(condition);
        List<MerchantOrderPayEntryOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                MerchantOrderPayEntryOverviewResponse.class);
        // The rows are MerchantOrderPayEntryOverviewResponse objects, which the export below casts
        // back from the raw list.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    @Login
    @Permissions("0390")
    @RequestMapping(value = "/export-merchant-pay-entry-overview-its")
    public void exportMerchantPayEntryOverviewForIts(HttpSession session,HttpServletResponse resp,@Validated MerchantPayEntryQueryOverviewRequest param)
            throws Exception{
        // Reuses merchantPayEntryOverviewForIts through the bound param, so the manager scope and
        // page limits carry into the spreadsheet.
        downloadExcel(param,query ->{
            Response response = merchantPayEntryOverviewForIts(session,param);
            return (List)response.getData("dataList");
        },payTypeExcelHeader,resp,"商户概览支付入口概览");
    }

}
