/*
 * Serves order statistics for three views (per agent, per merchant, and per merchant payment
 * entry), each in an unscoped "all" form and a form limited to the logged-in manager. Every
 * handler copies the request's query object into a condition. List handlers also copy the paging
 * settings. Scoped handlers then put the session's manager id on the condition. The condition goes
 * to the single AgentOrderOverviewQuery, and the returned DTOs are converted to response beans and
 * wrapped by ResponseUtils. Export handlers call the matching list handler, take its "dataList"
 * rows and pass them with a column header to the inherited downloadExcel.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.utils.excel.ExcelHeader;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.AgentOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.AgentOrderOverviewQuery;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.AgentOrderQueryOverviewRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.MerchantOrderQueryOverviewRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.MerchantPayEntryQueryOverviewRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.AgentOrderOverviewResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.AgentOrderOverviewSumResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.MerchantOrderOverviewResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.MerchantOrderOverviewSumResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.MerchantOrderPayEntryOverviewResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.domain.shared.model.PayEntry;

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
@RequestMapping(value = "/agent-order-overview", produces = "application/json")
public class AgentOrderOverviewController extends BaseController {
    /**
     * Columns for both agent exports: each pair is a display title and a property name found on
     * the AgentOrderOverviewResponse rows that agentOverviewForAll and agentOverviewForIts put
     * under "dataList".
     */
    private static final ExcelHeader listExcelHeader = new ExcelHeader(
            new ExcelHeader.Header("运营商", "agentName"),
            new ExcelHeader.Header("订单金额", "amount"),
            new ExcelHeader.Header("订单笔数", "orderCount"),
            new ExcelHeader.Header("优惠金额", "discount"),
            new ExcelHeader.Header("顾客实付", "realPayAmount"),
            new ExcelHeader.Header("退款金额", "refundAmount"),
            new ExcelHeader.Header("退款笔数", "refundCount")
    );

    /**
     * Columns for both merchant exports; it matches the agent layout but starts with the merchant
     * name, with the owning agent's name as its second column.
     */
    private static final ExcelHeader merchantExcelHeader = new ExcelHeader(
            new ExcelHeader.Header("商户名称", "merchantName"),
            new ExcelHeader.Header("归属", "agentName"),
            new ExcelHeader.Header("订单金额", "amount"),
            new ExcelHeader.Header("订单笔数", "orderCount"),
            new ExcelHeader.Header("优惠金额", "discount"),
            new ExcelHeader.Header("顾客实付", "realPayAmount"),
            new ExcelHeader.Header("退款金额", "refundAmount"),
            new ExcelHeader.Header("退款笔数", "refundCount")
    );

    /**
     * Columns for both pay-entry exports; payEntryName is not copied from the DTO but filled in by
     * the conversion callback in the pay-entry list handlers, so that callback must stay for this
     * column to have values.
     */
    private static final ExcelHeader payTypeExcelHeader = new ExcelHeader(
           new  ExcelHeader.Header("统计日期", "countTime"),
            new ExcelHeader.Header("支付方式", "payEntryName"),
            new ExcelHeader.Header("订单金额", "amount"),
            new ExcelHeader.Header("订单笔数", "orderCount"),
            new ExcelHeader.Header("优惠金额", "discount"),
            new ExcelHeader.Header("顾客实付", "realPayAmount"),
            new ExcelHeader.Header("退款金额", "refundAmount"),
            new ExcelHeader.Header("退款笔数", "refundCount")
    );
    /**
     * The only data source in this controller; sums, pages and exports all go through it.
     */
    private final AgentOrderOverviewQuery agentOrderOverviewQuery;

    /**
     * Constructor injection lets the field be final and set once before any handler runs.
     */
    @Autowired
    public AgentOrderOverviewController(AgentOrderOverviewQuery agentOrderOverviewQuery) {
        this.agentOrderOverviewQuery = agentOrderOverviewQuery;
    }

    /**
     *  -  运营商概览[所有数据，供公司内部使用]
     */
    @Login
    @Permissions("0317")
    @RequestMapping(value = "/agent-overview-count-all", method = RequestMethod.POST)
    public Response agentOverviewCountForAll(@Validated @RequestBody AgentOrderQueryOverviewRequest param) {
        //  -  构造所有查询条件
        AgentOrderOverviewCondition condition = new AgentOrderOverviewCondition();
        // Copies the filter properties of the request's query into the condition; paging is not
        // copied here, so the sum covers every matching row rather than one page.
        BeanUtils.convertBean(param.getQuery(), condition);
        //  -  调用接口获取返回数据
        AgentOrderOverviewSumDTO dto = agentOrderOverviewQuery.selectAgentOverviewSumForAll(condition);
        //  -  提取需要的数据进行返回
        AgentOrderOverviewSumResponse resp = new AgentOrderOverviewSumResponse();
        // Only properties whose names match between the sum DTO and the response are carried over.
        BeanUtils.convertBean(dto, resp);
        // The sum response is returned as the plain success payload, with no paging block.
        return ResponseUtils.success(resp);
    }
    @Login
    @Permissions("0318")
    @RequestMapping("/agent-overview-all")
    public Response agentOverviewForAll(@Validated @RequestBody AgentOrderQueryOverviewRequest param) {
        //  -  构造所有查询条件
        AgentOrderOverviewCondition condition = new AgentOrderOverviewCondition();
        // Filters are copied first, then paging, onto the same condition object; the two steps set
        // different properties, so either could come first.
        BeanUtils.convertBean(param.getQuery(), condition);
        // Copies the page number and size from the request onto the condition so the query service
        // returns a single page together with its totals.
        PageUtils.copyPage(condition, param.getPage());
        //  -  调用接口获取返回数据
        PagingResult<AgentOrderOverviewDTO> resultList = agentOrderOverviewQuery.selectAgentOverviewForAll(condition);
        //  -  提取需要的数据进行返回
        List<AgentOrderOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                AgentOrderOverviewResponse.class);
        // Builds the paging metadata from the request page and the result and stores the converted
        // rows under the key "dataList"; the export handlers read that exact key, so renaming it
        // empties their output.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    @Login
    @Permissions("0381")
    @RequestMapping("/export-agent-overview-all")
    public void exportAgentOverviewForAll(HttpServletResponse resp, @Validated AgentOrderQueryOverviewRequest param)  throws Exception{
        // The lambda ignores its query argument and reruns the list handler with the bound param,
        // so the rows exported are the page that param's paging settings select at the time the
        // lambda runs.
        downloadExcel(param,
                query -> {
                    // A direct Java call inside the current request: the list handler's own @Login
                    // and @Permissions("0318") are not evaluated again, so only this export's
                    // permission applies.
                    Response response = agentOverviewForAll(param);
                    // The raw List cast hands downloadExcel the AgentOrderOverviewResponse rows
                    // stored by successPage.
                    return (List) response.getData("dataList");
                }, listExcelHeader, resp, "流水概览"
        );
    }
    /**
     *  -  运营商概览[自己数据, 用于后台子运营商查看]
     */
    @Login
    @Permissions("0323")
    @RequestMapping("/agent-overview-count-its")
    public Response agentOverviewCountForIts(HttpSession session, @RequestBody AgentOrderQueryOverviewRequest param) {
        //  -  构造所有查询条件
        AgentOrderOverviewCondition condition = new AgentOrderOverviewCondition();
        // Copied before the manager id is set, so the session value always replaces any manager id
        // in the query; for example, a query carrying managerId 7 sent by manager 3 ends up with
        // 3.
        BeanUtils.convertBean(param.getQuery(), condition);
        // Scopes the sum to the data of the manager stored in the HTTP session, which is what
        // separates this endpoint from the "all" one.
        condition.setManagerId(getManagerId(session));
        //  -  调用接口获取返回数据
        AgentOrderOverviewSumDTO dto = agentOrderOverviewQuery.selectOverviewSumForIts(condition);
        //  -  提取需要的数据进行返回
        AgentOrderOverviewSumResponse resp = new AgentOrderOverviewSumResponse();
        // The result uses the same sum response type as the unscoped endpoint, so clients read
        // both the same way.
        BeanUtils.convertBean(dto, resp);
        // As in the unscoped sum, no paging block is returned.
        return ResponseUtils.success(resp);
    }
    @Login
    @Permissions("0324")
    @RequestMapping("/agent-overview-its")
    public Response agentOverviewForIts(HttpSession session, @RequestBody AgentOrderQueryOverviewRequest param) {
        //  -  构造所有查询条件
        AgentOrderOverviewCondition condition = new AgentOrderOverviewCondition();
        // Filters first, then paging, then the session manager id; the manager id must stay last
        // so nothing copied earlier can overwrite it.
        BeanUtils.convertBean(param.getQuery(), condition);

        // Paging comes from the request exactly as in the unscoped list.
        PageUtils.copyPage(condition, param.getPage());
        // Applied after both copies; for example, if the query sent managerId 9 and the session
        // holds 4, the page is fetched for 4.
        condition.setManagerId(getManagerId(session));
        //  -  调用接口获取返回数据
        PagingResult<AgentOrderOverviewDTO> resultList = agentOrderOverviewQuery.selectOverviewForIts(condition);
        //  -  提取需要的数据进行返回
        List<AgentOrderOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                AgentOrderOverviewResponse.class);
        // Same "dataList" key as the unscoped list, which lets both exports use listExcelHeader.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    @Login
    @Permissions("0382")
    @RequestMapping("/export-agent-overview-its")
    public void exportAgentOverviewForIts(HttpSession session, HttpServletResponse resp, @Validated AgentOrderQueryOverviewRequest param)  throws Exception{
        // Exports the rows of the scoped list handler, so the file only holds rows visible to the
        // session's manager.
        downloadExcel(param,
                query -> {
                    // The session is passed through so the manager id is set again inside the list
                    // handler; passing another session would change which rows are exported.
                    Response response = agentOverviewForIts(session , param);
                    return (List) response.getData("dataList");
                }, listExcelHeader, resp, "流水概览"
        );
    }

    /**
     *  -  查询商户订单概览[所有数据，供公司内部使用]
     */
    @Login
    @Permissions("0319")
    @RequestMapping(value = "/merchant-overview-count-all", method = RequestMethod.POST)
    public Response merchantOverviewCountForAll(@Validated @RequestBody MerchantOrderQueryOverviewRequest param) {
        //  -  构造所有查询条件
        MerchantOrderOverviewCondition condition = new MerchantOrderOverviewCondition();
        // Merchant filters are copied from the request's query; with no manager id set, the sum
        // covers all merchants that match.
        BeanUtils.convertBean(param.getQuery(), condition);
        //  -  调用接口获取返回数据
        MerchantOrderOverviewSumDTO dto = agentOrderOverviewQuery.selectMerchantOverviewSumForAll(condition);
        //  -  提取需要的数据进行返回
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        // Copies matching properties from the merchant sum DTO into the merchant sum response.
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }
    @Login
    @Permissions("0320")
    @RequestMapping("/merchant-overview-all")
    public Response merchantOverviewForAll(@Validated @RequestBody MerchantOrderQueryOverviewRequest param) {
        //  -  构造所有查询条件
        MerchantOrderOverviewCondition condition = new MerchantOrderOverviewCondition();
        // Filters are copied before paging, matching the pattern of the agent list.
        BeanUtils.convertBean(param.getQuery(), condition);
        // Paging settings select which page of merchant rows comes back.
        PageUtils.copyPage(condition, param.getPage());
        //  -  调用接口获取返回数据
        PagingResult<MerchantOrderOverviewDTO> resultList = agentOrderOverviewQuery.selectMerchantOverviewForAll(condition);
        //  -  提取需要的数据进行返回
        List<MerchantOrderOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                MerchantOrderOverviewResponse.class);
        // The rows stored under "dataList" are MerchantOrderOverviewResponse objects, whose names
        // must match merchantExcelHeader's keys for the export columns.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    @Login
    @Permissions("0383")
    @RequestMapping("/export-merchant-overview-all")
    public void exportMerchantOverviewForAll(HttpServletResponse resp, @Validated MerchantOrderQueryOverviewRequest param)  throws Exception{
        downloadExcel(param,
                query -> {
                    // Reuses the unscoped merchant list in-process; only this method's permission
                    // is checked for the export.
                    Response response = merchantOverviewForAll(param);
                    return (List) response.getData("dataList");
                }, merchantExcelHeader, resp, "商户概览"
        );
    }
    /**
     *  -  查询商户订单概览[自己数据, 用于后台子运营商查看]
     */
    @Login
    @Permissions("0325")
    @RequestMapping(value = "/merchant-overview-count-its", method = RequestMethod.POST)
    public Response merchantOverviewCountForIts(HttpSession session, @Validated @RequestBody MerchantOrderQueryOverviewRequest param) {
        //  -  构造所有查询条件
        MerchantOrderOverviewCondition condition = new MerchantOrderOverviewCondition();
        // The query copy must come before setManagerId so the session scoping cannot be overridden
        // from the request.
        BeanUtils.convertBean(param.getQuery(), condition);
        // Limits the merchant sum to the session manager's data.
        condition.setManagerId(getManagerId(session));
        //  -  调用接口获取返回数据
        MerchantOrderOverviewSumDTO dto = agentOrderOverviewQuery.selectMerchantOverviewSumForIts(condition);
        //  -  提取需要的数据进行返回
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        // Same response type as the unscoped merchant sum.
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }
    @Login
    @Permissions("0326")
    @RequestMapping("/merchant-overview-its")
    public Response merchantOverviewForIts(HttpSession session, @Validated @RequestBody MerchantOrderQueryOverviewRequest param) {
        //  -  构造所有查询条件
        MerchantOrderOverviewCondition condition = new MerchantOrderOverviewCondition();
        // Filters, paging, then manager id, in that order, so the session value is the last word.
        BeanUtils.convertBean(param.getQuery(), condition);
        // Paging is copied the same way as in the unscoped merchant list.
        PageUtils.copyPage(condition, param.getPage());
        // The page is fetched only for merchants under the session manager.
        condition.setManagerId(getManagerId(session));
        //  -  调用接口获取返回数据
        PagingResult<MerchantOrderOverviewDTO> resultList = agentOrderOverviewQuery.selectMerchantOverviewForIts(condition);
        //  -  提取需要的数据进行返回
        List<MerchantOrderOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                MerchantOrderOverviewResponse.class);
        // Rows go under "dataList" for the scoped merchant export.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }
    @Login
    @Permissions("0384")
    @RequestMapping("/export-merchant-overview-its")
    public void exportMerchantOverviewForIts(HttpSession session, HttpServletResponse resp, @Validated MerchantOrderQueryOverviewRequest param)  throws Exception{
        downloadExcel(param,
                query -> {
                    // Same session is passed so the exported rows stay scoped.
                    Response response = merchantOverviewForIts(session, param);
                    return (List) response.getData("dataList");
                }, merchantExcelHeader, resp, "商户概览"
        );
    }

    /**
     *  -  查询商户支付入口概览[所有数据，供公司内部使用]
     */
    @Login
    @Permissions("0321")
    @RequestMapping("/merchant-pay-entry-overview-count-all")
    public Response merchantPayEntryOverviewCountForAll(@Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {
        //  -  构造所有查询条件
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        // Pay-entry filters are copied from the request's query; no paging is applied, so all
        // matching rows are summed.
        BeanUtils.convertBean(param.getQuery(), condition);
        //  -  调用接口获取返回数据
        MerchantOrderPayEntryOverviewSumDTO dto = agentOrderOverviewQuery.selectMerchantPayEntryOverviewSumForAll(condition);
        //  -  提取需要的数据进行返回
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        // Properties without a matching name on the response are simply not set.
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }
    @Login
    @Permissions("0322")
    @RequestMapping("/merchant-pay-entry-overview-all")
    public Response merchantPayEntryOverviewForAll(@Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {
        //  -  构造所有查询条件
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        // Filters are copied before paging, as in the other list handlers.
        BeanUtils.convertBean(param.getQuery(), condition);
        // Paging selects one page of pay-entry rows.
        PageUtils.copyPage(condition, param.getPage());
        //  -  调用接口获取返回数据
        PagingResult<MerchantOrderPayEntryOverviewDTO> resultList = agentOrderOverviewQuery.selectMerchantPayEntryOverviewForAll(condition);
        //  -  提取需要的数据进行返回
        List<MerchantOrderPayEntryOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                MerchantOrderPayEntryOverviewResponse.class,
                (dto, resp) -> {
                    // 支付名称
                    resp.setPayEntryName(PayEntry.getPayEntry(dto.getPayEntry()).name);
                });
        // Each row's payEntryName was set by the callback above from PayEntry.getPayEntry on the
        // DTO's payEntry code, giving the display name that payTypeExcelHeader's column reads.
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }
    @Login
    @Permissions("0385")
    @RequestMapping("/export-merchant-pay-entry-overview-all")
    public void exportMerchantPayEntryOverviewForAll(HttpServletResponse resp, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param)  throws Exception{
        // Unlike the other exports, this one binds its request with @RequestBody, so its
        // parameters come from a JSON body.
        downloadExcel(param,
                query -> {
                    // Reruns the unscoped pay-entry list, including its name lookup, to build the
                    // export rows.
                    Response response = merchantPayEntryOverviewForAll(param);
                    return (List) response.getData("dataList");
                }, payTypeExcelHeader, resp, "支付入口概览"
        );
    }

    /**
     *  -  查询商户支付入口概览[自己数据, 用于后台子运营商查看]
     */
    @Login
    @Permissions("0327")
    @RequestMapping("/merchant-pay-entry-overview-count-its")
    public Response merchantPayEntryOverviewCountForIts(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {
        //  -  构造所有查询条件
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        // Copied before the manager id, so the session value always wins.
        BeanUtils.convertBean(param.getQuery(), condition);
        // Limits the pay-entry sum to the session manager's data.
        condition.setManagerId(getManagerId(session));
        //  -  调用接口获取返回数据
        MerchantOrderPayEntryOverviewSumDTO dto = agentOrderOverviewQuery.selectMerchantPayEntryOverviewSumForIts(condition);
        //  -  提取需要的数据进行返回
        MerchantOrderOverviewSumResponse resp = new MerchantOrderOverviewSumResponse();
        // Same reuse of the merchant sum response as the unscoped pay-entry sum.
        BeanUtils.convertBean(dto, resp);
        return ResponseUtils.success(resp);
    }
    @Login
    @Permissions("0328")
    @RequestMapping("/merchant-pay-entry-overview-its")
    public Response merchantPayEntryOverviewForIts(HttpSession session, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param) {
        //  -  构造所有查询条件
        MerchantOrderPayEntryOverviewCondition condition = new MerchantOrderPayEntryOverviewCondition();
        // Filters, paging, then manager id, in the same order as the other scoped lists.
        BeanUtils.convertBean(param.getQuery(), condition);
        // Paging is copied from the request.
        PageUtils.copyPage(condition, param.getPage());
        // Scopes the page to the session manager.
        condition.setManagerId(getManagerId(session));
        //  -  调用接口获取返回数据
        PagingResult<MerchantOrderPayEntryOverviewDTO> resultList = agentOrderOverviewQuery.selectMerchantPayEntryOverviewForIts(condition);
        //  -  提取需要的数据进行返回
        List<MerchantOrderPayEntryOverviewResponse> respList = BeanUtils.convertCollection(resultList.getItems(),
                MerchantOrderPayEntryOverviewResponse.class,
                (dto, resp) -> {
                    // 支付名称
                    resp.setPayEntryName(PayEntry.getPayEntry(dto.getPayEntry()).name);
                });
        // Rows carry the payEntryName resolved in the callback and are stored under "dataList".
        return ResponseUtils.successPage(param.getPage(), resultList, "dataList", respList);
    }

    /**
     * This export also reads a JSON body and relies on the scoped list for its rows.
     */
    @Login
    @Permissions("0386")
    @RequestMapping("/export-merchant-pay-entry-overview-its")
    public void exportMerchantPayEntryOverviewForIts(HttpSession session, HttpServletResponse resp, @Validated @RequestBody MerchantPayEntryQueryOverviewRequest param)  throws Exception{
        // downloadExcel receives the scoped rows, the pay-entry header and the servlet response to
        // write the file to.
        downloadExcel(param,
                query -> {
                    // Passing the session keeps the exported pay-entry rows limited to the session
                    // manager.
                    Response response = merchantPayEntryOverviewForIts(session, param);
                    return (List) response.getData("dataList");
                }, payTypeExcelHeader, resp, "支付入口概览"
        );
    }
}
