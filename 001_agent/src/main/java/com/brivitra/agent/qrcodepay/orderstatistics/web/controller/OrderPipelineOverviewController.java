/*
 * Serves the order-flow statistics screens under /order-pipeline-overview: a count summary, a
 * paged list, order, refund and commission line charts, pay-type and terminal pie charts, a
 * per-time detail list, and Excel exports of the list and detail views. Each public endpoint fixes
 * a RoleCommandType and passes agent, sub-agent and manager ids, taken from the session or left
 * null. A private helper for each kind builds a command from the role and ids, copies the request
 * fields onto it, calls OrderPipelineOverviewApplication and turns the DTOs into response objects.
 * Export endpoints call the matching list endpoints inside the same process and read the "items"
 * entry back out of the response data. The ExcelHeader fields are built once per controller
 * instance and reused by every export request.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.domain.domain.model.PayTerminal;
import com.brivitra.agent.common.utils.excel.ExcelHeader;
import com.brivitra.agent.common.utils.excel.ExcelRow;
import com.brivitra.agent.common.utils.excel.ExcelUtils;
import com.brivitra.agent.common.utils.excel.HeaderDataPair;
import com.brivitra.agent.common.utils.excel.SimpleExcelRow;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.application.OrderPipelineOverviewApplication;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.ListPipelineOverviewCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.ListPipelineOverviewDetailCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.OrderCountDataCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.RoleCommandType;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.StatisticsLineChartCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.StatisticsPieChartCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.LineChartDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.OrderCountDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PieChartDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDetailDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDto;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.LineChartRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.OrderCountDataQueryRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.PieChartRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.PipelineOverviewDetailListQueryRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.PipelineOverviewListQueryRequest;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.LineChartDataResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.OrderCountDataResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.OverviewDetailTotalResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.PieChartDataResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.PipelineOverviewDetailDataResponse;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.domain.shared.model.PayEntry;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every response body is produced as JSON by default. The export endpoints still write binary
 * Excel content straight to the servlet response and return nothing.
 */
@RestController
@RequestMapping(value = "/order-pipeline-overview", produces = MediaType.APPLICATION_JSON_VALUE)
public class OrderPipelineOverviewController extends BaseController {

    /**
     * This is the only collaborator used by the statistics endpoints. All queries, aggregation and
     * paging happen behind it, so this controller only maps requests, commands and responses.
     */
    private final OrderPipelineOverviewApplication overviewApplication;

    /**
     * Java runs all field initializers before this body, including basicHeader and the four copies
     * made from it, even though they are declared further down. So facilitatorHeader and
     * agentHeaderSubAgent already exist when the extra columns are added here.
     */
    @Autowired
    public OrderPipelineOverviewController(OrderPipelineOverviewApplication overviewApplication) {
        // The facilitator export gets operator-name and channel-name columns at indexes 0 and 1,
        // ahead of the basic merchant columns. agentHeaderMerchant and subAgentHeader are left
        // with only the basic columns.
        facilitatorHeader.addHeader(0, new ExcelHeader.Header("运营商", "agentName"));
        facilitatorHeader.addHeader(1, new ExcelHeader.Header("渠道商", "subAgentName"));
        // The agent export over sub-agent data gets one extra channel-name column at index 0. It
        // is shared by the agent-sub-its and agent-sub-self exports.
        agentHeaderSubAgent.addHeader(0, new ExcelHeader.Header("渠道商", "subAgentName"));
        // detailHeader has no initializer, so this is where it is set. It starts from the basic
        // columns and gains a statistics-time column at index 1 and a pay-type-name column at
        // index 2. The detail export reads those names from the time and typeName properties of
        // each detail DTO.
        detailHeader = new ExcelHeader(basicHeader.getHeaders());
        detailHeader.addHeader(1, new ExcelHeader.Header("统计时间", "time"));
        detailHeader.addHeader(2, new ExcelHeader.Header("支付方式", "typeName"));
        this.overviewApplication = overviewApplication;
    }


    /**
     * 运营商二级菜单流水概览--流水统计数据
     *
     * @return 运营商二级菜单流水统计数据
     */
    @RequestMapping("/order-count-data-all")
    @Login
    @Permissions("210000")
    public Response orderCountDataAll(@RequestBody OrderCountDataQueryRequest queryRequest) {
        // The facilitator-wide view passes no ids at all, so only the role narrows the query. Each
        // of the endpoints below uses the same id pattern. Agent views pass the session agent id
        // as agentId, sub-agent views pass the same session value as subAgentId, and every "self"
        // variant also adds the session manager id.
        return ResponseUtils.successCamel(orderCountData(null, null, null, queryRequest, RoleCommandType.FACILITATOR));
    }

    /**
     * 运管三级菜单流水概览--流水统计数据
     *
     * @return 运管三级菜单流水统计数据
     */
    @RequestMapping("/order-count-data-self")
    @Login
    @Permissions("211000")
    public Response orderCountDataManagerSelf(HttpSession session, @RequestBody OrderCountDataQueryRequest queryRequest) {
        // The manager id comes from the session through a BaseController helper, so a caller
        // cannot choose whose figures are returned. Only the request body's filter fields come
        // from the client.
        return ResponseUtils.successCamel(orderCountData(null, null, getManagerId(session), queryRequest, RoleCommandType.FACILITATOR_MANAGER));
    }

    /**
     * 代理商端二级菜单流水概览--流水统计数据?(服务商旗下数据)
     *
     * @return 代理商端二级菜单流水统计数据
     */
    @RequestMapping("/order-count-data-agent-merchant-its")
    @Login
    @Permissions("220000")
    public Response orderCountDataAgentMerchantIts(HttpSession session, @RequestBody OrderCountDataQueryRequest queryRequest) {
        // The two agent-level "its" endpoints send identical ids and differ only in role.
        // AGENT_MERCHANT and AGENT_SUBAGENT are what decide whether merchant or sub-agent data is
        // counted.
        return ResponseUtils.successCamel(orderCountData(getAgentId(session), null, null, queryRequest, RoleCommandType.AGENT_MERCHANT));
    }

    /**
     * 代理商端二级菜单流水概览--流水统计数据?(渠道商旗下数据)
     *
     * @return 代理商端二级菜单流水统计数据
     */
    @RequestMapping("/order-count-data-agent-sub-its")
    @Login
    @Permissions("220001")
    public Response orderCountDataAgentSubIts(HttpSession session, @RequestBody OrderCountDataQueryRequest queryRequest) {
        return ResponseUtils.successCamel(orderCountData(getAgentId(session), null, null, queryRequest, RoleCommandType.AGENT_SUBAGENT));
    }

    /**
     * 代理商端三级菜单流水概览--流水统计数据?(服务商自己的数据)
     *
     * @return 代理商端三级菜单流水统计数据
     */
    @RequestMapping("/order-count-data-agent-merchant-self")
    @Login
    @Permissions("221000")
    public Response orderCountDataAgentMerchantSelf(HttpSession session, @RequestBody OrderCountDataQueryRequest queryRequest) {
        // The agentId and managerId are both set, which narrows the agent's merchant data down to
        // one manager.
        return ResponseUtils.successCamel(orderCountData(getAgentId(session), null, getManagerId(session), queryRequest, RoleCommandType.AGENT_MANAGER_MERCHANT));
    }

    /**
     * 代理商端三级菜单流水概览--流水统计数据?（子代理商自己的数据）
     *
     * @return 代理商端三级菜单流水统计数据
     */
    @RequestMapping("/order-count-data-agent-sub-self")
    @Login
    @Permissions("221001")
    public Response orderCountDataAgentSubSelf(HttpSession session, @RequestBody OrderCountDataQueryRequest queryRequest) {
        return ResponseUtils.successCamel(orderCountData(getAgentId(session), null, getManagerId(session), queryRequest, RoleCommandType.Agent_MANAGER_SUBAGENT));
    }

    /**
     * 子代理商端二级菜单流水概览--流水统计数据？（自己的数据）
     *
     * @return 子代理商端二级菜单流水统计数据
     */
    @RequestMapping("/order-count-data-sub-agent-its")
    @Login
    @Permissions("230000")
    public Response orderCountDataSubAgentIts(HttpSession session, @RequestBody OrderCountDataQueryRequest queryRequest) {
        // In the sub-agent views, the id from getAgentId is placed in the subAgentId slot and
        // agentId stays null. The command therefore identifies the caller as a sub-agent rather
        // than an agent.
        return ResponseUtils.successCamel(orderCountData(null, getAgentId(session), null, queryRequest, RoleCommandType.SUBAGENT));
    }

    /**
     * 子代理商端三级菜单流水概览--流水统计数据？（自己数据）
     *
     * @return 子代理商端三级菜单流水统计数据
     */
    @RequestMapping("/order-count-data-sub-agent-self")
    @Login
    @Permissions("231000")
    public Response orderCountDataSubAgentSelf(HttpSession session, @RequestBody OrderCountDataQueryRequest queryRequest) {
        return ResponseUtils.successCamel(orderCountData(null, getAgentId(session), getManagerId(session), queryRequest, RoleCommandType.SUBAGENT_MANAGER));
    }

    /**
     * This helper is shared by all eight count endpoints. When the application returns null, the
     * caller still gets an empty OrderCountDataResponse, not a null body, so its fields stay at
     * their defaults.
     */
    private OrderCountDataResponse orderCountData(Long agentId, Long subAgentId, Long managerId, OrderCountDataQueryRequest queryRequest, RoleCommandType commandType) {
        // The role and ids are fixed in the constructor before the request fields are copied over
        // by convertBean on the next line.
        OrderCountDataCommand command = new OrderCountDataCommand(commandType, agentId, subAgentId, managerId);
        // This copies the matching filter properties from the request onto the command by name.
        // Only fields that exist on both types carry over, so a new filter needs a field with the
        // same name on both sides.
        BeanUtils.convertBean(queryRequest, command);
        OrderCountDataDto dataDto = overviewApplication.orderCountData(command);
        OrderCountDataResponse response = new OrderCountDataResponse();
        // Response fields are filled only from a non-null DTO. Otherwise the freshly built empty
        // response is returned as it is.
        if (dataDto != null) {
            BeanUtils.convertBean(dataDto, response);
        }
        return response;
    }

    /**
     * 运营商二级菜单流水概览--流水统计列表
     *
     * @return 运营商二级菜单流水统计列表
     */
    @RequestMapping("/list-pipeline-all")
    @Login
    @Permissions("210010")
    public Response listPipelineOverviewAll(@RequestBody PipelineOverviewListQueryRequest queryRequest) {
        // The export endpoints further down call these list endpoints directly and cast
        // response.getData() to a map holding "items". Any change to the response shape here has
        // to keep that entry.
        return listPipelineOverview(null, null, null, queryRequest, RoleCommandType.FACILITATOR);
    }

    /**
     * 运管三级菜单流水概览--流水统计列表
     *
     * @return 运管三级菜单流水统计列表
     */
    @RequestMapping("/list-pipeline-self")
    @Login
    @Permissions("211010")
    public Response listPipelineOverviewSelf(HttpSession session, @RequestBody PipelineOverviewListQueryRequest queryRequest) {
        // The manager-scoped list uses the manager id with a null agent id, matching
        // orderCountDataManagerSelf.
        return listPipelineOverview(null, null, getManagerId(session), queryRequest, RoleCommandType.FACILITATOR_MANAGER);
    }

    /**
     * 代理商端二级菜单流水概览--流水统计列表?(服务商旗下数据)
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/list-pipeline-agent-merchant-its")
    @Login
    @Permissions("220010")
    public Response listPipelineOverviewAgentMerchantIts(HttpSession session, @RequestBody PipelineOverviewListQueryRequest queryRequest) {
        return listPipelineOverview(getAgentId(session), null, null, queryRequest, RoleCommandType.AGENT_MERCHANT);
    }

    /**
     * 代理商端二级菜单流水概览--流水统计列表?(渠道商旗下数据)
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/list-pipeline-agent-sub-its")
    @Login
    @Permissions("220011")
    public Response listPipelineOverviewAgentSubIts(HttpSession session, @RequestBody PipelineOverviewListQueryRequest queryRequest) {
        return listPipelineOverview(getAgentId(session), null, null, queryRequest, RoleCommandType.AGENT_SUBAGENT);
    }

    /**
     * 代理商端三级菜单流水概览--流水统计列表?(服务商自己的数据)
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/list-pipeline-agent-merchant-self")
    @Login
    @Permissions("221010")
    public Response listPipelineOverviewAgentMerchantSelf(HttpSession session, @RequestBody PipelineOverviewListQueryRequest queryRequest) {
        return listPipelineOverview(getAgentId(session), null, getManagerId(session), queryRequest, RoleCommandType.AGENT_MANAGER_MERCHANT);
    }

    /**
     * 代理商端三级菜单流水概览--流水统计列表?(子代理商自己的数据)
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/list-pipeline-agent-sub-self")
    @Login
    @Permissions("221011")
    public Response listPipelineOverviewAgentSubSelf(HttpSession session, @RequestBody PipelineOverviewListQueryRequest queryRequest) {
        return listPipelineOverview(getAgentId(session), null, getManagerId(session), queryRequest, RoleCommandType.Agent_MANAGER_SUBAGENT);
    }

    /**
     * 子代理商端二级菜单流水统计（自己的数据）
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/list-pipeline-sub-agent-its")
    @Login
    @Permissions("230010")
    public Response listPipelineOverviewSubAgentIts(HttpSession session, @RequestBody PipelineOverviewListQueryRequest queryRequest) {
        return listPipelineOverview(null, getAgentId(session), null, queryRequest, RoleCommandType.SUBAGENT);
    }

    /**
     * 子代理商端三级菜单流水统计
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/list-pipeline-sub-agent-self")
    @Login
    @Permissions("231010")
    public Response listPipelineOverviewSubAgentSelf(HttpSession session, @RequestBody PipelineOverviewListQueryRequest queryRequest) {
        return listPipelineOverview(null, getAgentId(session), getManagerId(session), queryRequest, RoleCommandType.SUBAGENT_MANAGER);
    }

    /**
     * This is the paged list helper behind eight list endpoints and eight export endpoints. Paging
     * comes from queryRequest.getPage(), which must be non-null, or the dereference below fails.
     */
    private Response listPipelineOverview(Long agentId, Long subAgentId, Long managerId, PipelineOverviewListQueryRequest queryRequest, RoleCommandType commandType) {
        ListPipelineOverviewCommand command = new ListPipelineOverviewCommand(commandType, agentId, subAgentId, managerId);
        // The bean copy runs before the page fields are set, so the explicit page number and size
        // below take precedence over any same-named properties that convertBean copied.
        BeanUtils.convertBean(queryRequest, command);
        // The page number and page size are renamed here from the request's PageNO and
        // EveryPageCount properties to the command's pageNumber and pageSize.
        command.setPageNumber(queryRequest.getPage().getPageNO());
        command.setPageSize(queryRequest.getPage().getEveryPageCount());
        PagingResult<PipelineOverviewDto> result = overviewApplication.listPipelineOverview(command);
        // The DTO list is put in the response data under the key "items", with the paging details
        // taken from the request page and the PagingResult. The export lambdas read exactly this
        // key.
        return ResponseUtils.successCamelPage(queryRequest.getPage(), result, "items", result.getItems());
    }

    /**
     * 运营商二级菜单流水概览--订单统计图表
     *
     * @return 运营商二级菜单订单统计图表数据
     */
    @RequestMapping("/order-line-chart-all")
    @Login
    @Permissions("210020")
    public Response orderLineChartAll(@RequestBody LineChartRequest request) {
        // The three line-chart families (order, refund, commission) share
        // StatisticsLineChartCommand and convertLineChartList. They differ only in which
        // application method they call.
        return orderLineChart(null, null, null, request, RoleCommandType.FACILITATOR);
    }

    /**
     * 运管三级菜单流水概览--订单统计图表
     *
     * @return 运管三级流水概览
     */
    @RequestMapping("/order-line-chart-self")
    @Login
    @Permissions("211020")
    public Response orderLineChartSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return orderLineChart(null, null, getManagerId(session), request, RoleCommandType.FACILITATOR_MANAGER);
    }

    /**
     * 代理商端二级菜单流水概览--订单统计图表?（服务商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/order-line-chart-agent-merchant-its")
    @Login
    @Permissions("220020")
    public Response orderLineChartAgentMerchantIts(HttpSession session, @RequestBody LineChartRequest request) {
        return orderLineChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_MERCHANT);
    }

    /**
     * 代理商端二级菜单流水概览--订单统计图表?（渠道商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/order-line-chart-agent-sub-its")
    @Login
    @Permissions("220021")
    public Response orderLineChartAgentSubIts(HttpSession session, @RequestBody LineChartRequest request) {
        return orderLineChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_SUBAGENT);
    }

    /**
     * 代理商端三级菜单流水概览--订单统计图表?（服务商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/order-line-chart-agent-merchant-self")
    @Login
    @Permissions("221020")
    public Response orderLineChartAgentMerchantSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return orderLineChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.AGENT_MANAGER_MERCHANT);
    }

    /**
     * 代理商端三级菜单流水概览--订单统计图表?（子代理商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/order-line-chart-agent-sub-self")
    @Login
    @Permissions("221021")
    public Response orderLineChartAgentSubSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return orderLineChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.Agent_MANAGER_SUBAGENT);
    }

    /**
     * 子代理商端二级菜单流水概览--订单统计图表（自己的数据）
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/order-line-chart-sub-agent-its")
    @Login
    @Permissions("230020")
    public Response orderLineChartSubAgentIts(HttpSession session, @RequestBody LineChartRequest request) {
        return orderLineChart(null, getAgentId(session), null, request, RoleCommandType.SUBAGENT);
    }

    /**
     * 子代理商端三级菜单流水概览--订单统计图表
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/order-line-chart-sub-agent-self")
    @Login
    @Permissions("231020")
    public Response orderLineChartSubAgentSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return orderLineChart(null, getAgentId(session), getManagerId(session), request, RoleCommandType.SUBAGENT_MANAGER);
    }

    /**
     * The order line chart takes a list of time-bucketed points from statisticOrderLineChart and
     * formats them through convertLineChartList.
     */
    private Response orderLineChart(Long agentId, Long subAgentId, Long managerId, LineChartRequest request, RoleCommandType commandType) {
        StatisticsLineChartCommand command = new StatisticsLineChartCommand(commandType, agentId, subAgentId, managerId);
        BeanUtils.convertBean(request, command);
        // The dates, amounts and counts are turned into chart-ready strings by
        // convertLineChartList, so the client gets the x and y values as text.
        List<LineChartDataDto> dataDtos = overviewApplication.statisticOrderLineChart(command);
        return ResponseUtils.successCamel(convertLineChartList(dataDtos));
    }

    /**
     * 运营商二级菜单流水概览--退款统计图表
     *
     * @return 运营商二级菜单退款统计图表
     */
    @RequestMapping("/refund-line-chart-all")
    @Login
    @Permissions("210030")
    public Response refundLineChartAll(@RequestBody LineChartRequest request) {
        return refundLineChart(null, null, null, request, RoleCommandType.FACILITATOR);
    }

    /**
     * 运管三级菜单流水概览--退款统计图表
     *
     * @return 运管三级流水概览
     */
    @RequestMapping("/refund-line-chart-self")
    @Login
    @Permissions("211030")
    public Response refundLineChartSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return refundLineChart(null, null, getManagerId(session), request, RoleCommandType.FACILITATOR_MANAGER);
    }

    /**
     * 代理商端二级菜单流水概览--退款统计图表?（服务商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/refund-line-chart-agent-merchant-its")
    @Login
    @Permissions("220030")
    public Response refundLineChartAgentMerchantIts(HttpSession session, @RequestBody LineChartRequest request) {
        return refundLineChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_MERCHANT);
    }

    /**
     * 代理商端二级菜单流水概览--退款统计图表?（渠道商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/refund-line-chart-agent-sub-its")
    @Login
    @Permissions("220031")
    public Response refundLineChartAgentSubIts(HttpSession session, @RequestBody LineChartRequest request) {
        return refundLineChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_SUBAGENT);
    }

    /**
     * 代理商端三级菜单流水概览--退款统计图表?（服务商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/refund-line-chart-agent-merchant-self")
    @Login
    @Permissions("221030")
    public Response refundLineChartAgentMerchantSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return refundLineChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.AGENT_MANAGER_MERCHANT);
    }

    /**
     * 代理商端三级菜单流水概览--退款统计图表?（子代理商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/refund-line-chart-agent-sub-self")
    @Login
    @Permissions("221031")
    public Response refundLineChartAgentSubSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return refundLineChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.Agent_MANAGER_SUBAGENT);
    }

    /**
     * 子代理商端二级菜单流水概览--退款统计图表（自己的数据）
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/refund-line-chart-sub-agent-its")
    @Login
    @Permissions("230030")
    public Response refundLineChartSubAgentIts(HttpSession session, @RequestBody LineChartRequest request) {
        return refundLineChart(null, getAgentId(session), null, request, RoleCommandType.SUBAGENT);
    }

    /**
     * 子代理商端三级菜单流水概览--退款统计图表
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/refund-line-chart-sub-agent-self")
    @Login
    @Permissions("231030")
    public Response refundLineChartSubAgentSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return refundLineChart(null, getAgentId(session), getManagerId(session), request, RoleCommandType.SUBAGENT_MANAGER);
    }

    /**
     * The same flow as orderLineChart, but the points come from statisticRefundLineChart.
     */
    private Response refundLineChart(Long agentId, Long subAgentId, Long managerId, LineChartRequest request, RoleCommandType commandType) {
        StatisticsLineChartCommand command = new StatisticsLineChartCommand(commandType, agentId, subAgentId, managerId);
        BeanUtils.convertBean(request, command);
        // The refund points reuse the same LineChartDataDto shape, so they are formatted exactly
        // like the order chart.
        List<LineChartDataDto> dataDtos = overviewApplication.statisticRefundLineChart(command);
        return ResponseUtils.successCamel(convertLineChartList(dataDtos));
    }

    /**
     * 运营商二级菜单流水概览--佣金统计图表
     *
     * @return 运营商二级菜单佣金统计图表
     */
    @RequestMapping("/commission-line-chart-all")
    @Login
    @Permissions("210040")
    public Response commissionLineChartAll(@RequestBody LineChartRequest request) {
        return commissionLineChart(null, null, null, request, RoleCommandType.FACILITATOR);
    }

    /**
     * 运管三级菜单流水概览--佣金统计图表
     *
     * @return 运管三级流水概览
     */
    @RequestMapping("/commission-line-chart-self")
    @Login
    @Permissions("211040")
    public Response commissionLineChartAll(HttpSession session, @RequestBody LineChartRequest request) {
        return commissionLineChart(null, null, getManagerId(session), request, RoleCommandType.FACILITATOR_MANAGER);
    }

    /**
     * 代理商端二级菜单流水概览--佣金统计图表?（服务商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/commission-line-chart-agent-merchant-its")
    @Login
    @Permissions("220040")
    public Response commissionLineChartAgentMerchantIts(HttpSession session, @RequestBody LineChartRequest request) {
        return commissionLineChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_MERCHANT);
    }

    /**
     * 代理商端二级菜单流水概览--佣金统计图表?（渠道商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/commission-line-chart-agent-sub-its")
    @Login
    @Permissions("220041")
    public Response commissionLineChartAgentSubIts(HttpSession session, @RequestBody LineChartRequest request) {
        return commissionLineChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_SUBAGENT);
    }

    /**
     * 代理商端三级菜单流水概览--佣金统计图表?（服务商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/commission-line-chart-agent-merchant-self")
    @Login
    @Permissions("221040")
    public Response commissionLineChartAgentMerchantSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return commissionLineChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.AGENT_MANAGER_MERCHANT);
    }

    /**
     * 代理商端三级菜单流水概览--佣金统计图表?（子代理商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/commission-line-chart-agent-sub-self")
    @Login
    @Permissions("221041")
    public Response commissionLineChartAgentSubSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return commissionLineChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.Agent_MANAGER_SUBAGENT);
    }

    /**
     * 子代理商端二级菜单流水概览--佣金统计图表（自己的数据）
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/commission-line-chart-sub-agent-its")
    @Login
    @Permissions("230040")
    public Response commissionLineChartSubAgentIts(HttpSession session, @RequestBody LineChartRequest request) {
        // This sub-agent "its" commission endpoint passes the session manager id as well as the
        // sub-agent id. That makes its command identical to the one from
        // commissionLineChartSubAgentSelf except for the role.
        return commissionLineChart(null, getAgentId(session), getManagerId(session), request, RoleCommandType.SUBAGENT);
    }

    /**
     * 子代理商端三级菜单流水概览--佣金统计图表
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/commission-line-chart-sub-agent-self")
    @Login
    @Permissions("231040")
    public Response commissionLineChartSubAgentSelf(HttpSession session, @RequestBody LineChartRequest request) {
        return commissionLineChart(null, getAgentId(session), getManagerId(session), request, RoleCommandType.SUBAGENT_MANAGER);
    }

    /**
     * The same flow as the other line-chart helpers, with statisticCommissionLineChart as the data
     * source.
     */
    private Response commissionLineChart(Long agentId, Long subAgentId, Long managerId, LineChartRequest request, RoleCommandType commandType) {
        StatisticsLineChartCommand command = new StatisticsLineChartCommand(commandType, agentId, subAgentId, managerId);
        BeanUtils.convertBean(request, command);
        List<LineChartDataDto> dataDtos = overviewApplication.statisticCommissionLineChart(command);
        return ResponseUtils.successCamel(convertLineChartList(dataDtos));
    }

    /**
     * Each point becomes a response with xData as a day string, yData as the amount's toString
     * text, and num as the count's String.valueOf text. For example, an amount of 12.50 and a
     * count of 3 become yData "12.50" and num "3".
     */
    private List<LineChartDataResponse> convertLineChartList(List<LineChartDataDto> dataDtos) {
        // A new SimpleDateFormat is created on every call, because that JDK class is not
        // thread-safe and this controller is shared by concurrent requests. Times are formatted in
        // the JVM default time zone, so points near midnight are labelled according to that zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // convertBean is applied to each element with this lambda as an extra mapping step. Fields
        // it sets override the copied fields of the same name.
        return BeanUtils.convertCollection(dataDtos, LineChartDataResponse.class, (dto, resp) -> {
            // Only the day part of the time is kept, so two points from the same day would show
            // the same x label.
            resp.setXData(format.format(dto.getTime()));
            resp.setYData(dto.getAmount().toString());
            resp.setNum(String.valueOf(dto.getNum()));
        });
    }

    /**
     * 运营商二级菜单流水概览--支付类型饼状图
     *
     * @return 运营商二级菜单支付类型饼状图
     */
    @RequestMapping("/pay-type-pie-chart-all")
    @Login
    @Permissions("210050")
    public Response payTypePieChartAll(@RequestBody PieChartRequest request) {
        return payTypePieChart(null, null, null, request, RoleCommandType.FACILITATOR);
    }

    /**
     * 运管三级菜单流水概览--支付类型饼状图
     *
     * @return 运管三级流水概览
     */
    @RequestMapping("/pay-type-pie-chart-self")
    @Login
    @Permissions("211050")
    public Response payTypePieChartSelf(HttpSession session, @RequestBody PieChartRequest request) {
        return payTypePieChart(null, null, getManagerId(session), request, RoleCommandType.FACILITATOR_MANAGER);
    }

    /**
     * 代理商端二级菜单流水概览--支付类型饼状图?（服务商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/pay-type-pie-chart-agent-merchant-its")
    @Login
    @Permissions("220050")
    public Response payTypePieChartAgentMerchantIts(HttpSession session, @RequestBody PieChartRequest request) {
        return payTypePieChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_MERCHANT);
    }

    /**
     * 代理商端二级菜单流水概览--支付类型饼状图?（渠道商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/pay-type-pie-chart-agent-sub-its")
    @Login
    @Permissions("220051")
    public Response payTypePieChartAgentSubIts(HttpSession session, @RequestBody PieChartRequest request) {
        return payTypePieChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_SUBAGENT);
    }

    /**
     * 代理商端三级菜单流水概览--支付类型饼状图?（服务商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/pay-type-pie-chart-agent-merchant-self")
    @Login
    @Permissions("221050")
    public Response payTypePieChartAgentMerchantSelf(HttpSession session, @RequestBody PieChartRequest request) {
        return payTypePieChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.AGENT_MANAGER_MERCHANT);
    }

    /**
     * 代理商端三级菜单流水概览--支付类型饼状图?（子代理商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/pay-type-pie-chart-agent-sub-self")
    @Login
    @Permissions("221051")
    public Response payTypePieChartAgentSubSelf(HttpSession session, @RequestBody PieChartRequest request) {
        return payTypePieChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.Agent_MANAGER_SUBAGENT);
    }

    /**
     * 子代理商端二级菜单流水概览--支付类型饼状图（自己的数据）
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/pay-type-pie-chart-sub-agent-its")
    @Login
    @Permissions("230050")
    public Response payTypePieChartSubAgentIts(HttpSession session, @RequestBody PieChartRequest request) {
        return payTypePieChart(null, getAgentId(session), null, request, RoleCommandType.SUBAGENT);
    }

    /**
     * 子代理商端三级菜单流水概览--支付类型饼状图
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/pay-type-pie-chart-sub-agent-self")
    @Login
    @Permissions("231050")
    public Response payTypePieChartSubAgentSelf(HttpSession session, @RequestBody PieChartRequest request) {
        return payTypePieChart(null, getAgentId(session), getManagerId(session), request, RoleCommandType.SUBAGENT_MANAGER);
    }

    /**
     * The pay-type pie chart passes type 1 to convertPieChartList, so slice names are looked up as
     * PayEntry values.
     */
    private Response payTypePieChart(Long agentId, Long subAgentId, Long managerId, PieChartRequest request, RoleCommandType commandType) {
        StatisticsPieChartCommand command = new StatisticsPieChartCommand(commandType, agentId, subAgentId, managerId);
        BeanUtils.convertBean(request, command);
        List<PieChartDataDto> dataDtos = overviewApplication.payTypePieChart(command);
        // The literal 1 selects the PayEntry naming branch in convertPieChartList. Any other value
        // switches to PayTerminal naming.
        return ResponseUtils.successCamel(convertPieChartList(dataDtos, 1));
    }

    /**
     * 运营商二级菜单流水概览--终端占比饼状图
     *
     * @return 运营商二级菜单终端占比饼状图
     */
    @RequestMapping("/terminal-ratio-pie-chart-all")
    @Login
    @Permissions("210060")
    public Response terminalRatioPieChartAll(@RequestBody PieChartRequest request) {
        return terminalRatioPieChart(null, null, null, request, RoleCommandType.FACILITATOR);
    }

    /**
     * 运管三级菜单流水概览--终端占比饼状图
     *
     * @return 运管三级流水概览
     */
    @RequestMapping("/terminal-ratio-pie-chart-self")
    @Login
    @Permissions("211060")
    public Response terminalRatioPieChartSelf(HttpSession session, @RequestBody PieChartRequest request) {
        return terminalRatioPieChart(null, null, getManagerId(session), request, RoleCommandType.FACILITATOR_MANAGER);
    }

    /**
     * 代理商端二级菜单流水概览--终端占比饼状图?（服务商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/terminal-ratio-pie-chart-agent-merchant-its")
    @Login
    @Permissions("220060")
    public Response terminalRatioPieChartAgentMerchantIts(HttpSession session, @RequestBody PieChartRequest request) {
        return terminalRatioPieChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_MERCHANT);
    }

    /**
     * 代理商端二级菜单流水概览--终端占比饼状图?（渠道商旗下数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/terminal-ratio-pie-chart-agent-sub-its")
    @Login
    @Permissions("220061")
    public Response terminalRatioPieChartAgentSubIts(HttpSession session, @RequestBody PieChartRequest request) {
        return terminalRatioPieChart(getAgentId(session), null, null, request, RoleCommandType.AGENT_SUBAGENT);
    }

    /**
     * 代理商端三级菜单流水概览--终端占比饼状图?（服务商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/terminal-ratio-pie-chart-agent-merchant-self")
    @Login
    @Permissions("221060")
    public Response terminalRatioPieChartAgentMerchantSelf(HttpSession session, @RequestBody PieChartRequest request) {
        return terminalRatioPieChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.AGENT_MANAGER_MERCHANT);
    }

    /**
     * 代理商端三级菜单流水概览--终端占比饼状图?（子代理商自己的数据）
     *
     * @return 代理商流水概览
     */
    @RequestMapping("/terminal-ratio-pie-chart-agent-sub-self")
    @Login
    @Permissions("221061")
    public Response terminalRatioPieChartAgentSubSelf(HttpSession session, @RequestBody PieChartRequest request) {
        return terminalRatioPieChart(getAgentId(session), null, getManagerId(session), request, RoleCommandType.Agent_MANAGER_SUBAGENT);
    }

    /**
     * 子代理商端二级菜单流水概览--终端占比饼状图（自己的数据）
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/terminal-ratio-pie-chart-sub-agent-its")
    @Login
    @Permissions("230060")
    public Response terminalRatioPieChartSubAgentIts(HttpSession session, @RequestBody PieChartRequest request) {
        return terminalRatioPieChart(null, getAgentId(session), null, request, RoleCommandType.SUBAGENT);
    }

    /**
     * 子代理商端三级菜单流水概览--终端占比饼状图
     *
     * @return 子代理商流水概览
     */
    @RequestMapping("/terminal-ratio-pie-chart-sub-agent-self")
    @Login
    @Permissions("231060")
    public Response terminalRatioPieChartSubAgentSelf(HttpSession session, @RequestBody PieChartRequest request) {
        return terminalRatioPieChart(null, getAgentId(session), getManagerId(session), request, RoleCommandType.SUBAGENT_MANAGER);
    }

    /**
     * The terminal pie chart passes type 2, so slice names are looked up as PayTerminal values
     * instead of pay entries.
     */
    private Response terminalRatioPieChart(Long agentId, Long subAgentId, Long managerId, PieChartRequest request, RoleCommandType commandType) {
        StatisticsPieChartCommand command = new StatisticsPieChartCommand(commandType, agentId, subAgentId, managerId);
        BeanUtils.convertBean(request, command);
        List<PieChartDataDto> dataDtos = overviewApplication.terminalRatioPieChart(command);
        // The literal 2 sends convertPieChartList to its PayTerminal branch.
        return ResponseUtils.successCamel(convertPieChartList(dataDtos, 2));
    }

    /**
     * The flag selects how a numeric DTO type code is turned into a slice name. The Integer is
     * unboxed in the comparison, so it is compared by value, and a null flag would throw before
     * any lookup.
     */
    private List<PieChartDataResponse> convertPieChartList(List<PieChartDataDto> dataDtos, Integer type) {
        return BeanUtils.convertCollection(dataDtos, PieChartDataResponse.class, (dto, resp) -> {
            // The PayEntry branch reads .name directly from the lookup result. It relies on
            // getPayEntry returning a value for every code that the pay-type query returns.
            if (type == 1) {
                resp.setName(PayEntry.getPayEntry(dto.getType()).name);
            } else {
                // The terminal lookup is wrapped in Optional, so a code with no matching
                // PayTerminal leaves the slice name unset rather than failing the whole response.
                Optional.ofNullable(PayTerminal.getPayTerminal(dto.getType())).ifPresent(term -> resp.setName(term.name));

            }
        });
    }

    /**
     * 流水详情
     *
     * @return 流水详情列表
     */
    @RequestMapping("/list-pipeline-overview-detail")
    @Login
    @Permissions("200070")
    public Response listPipelineOverviewDetail(@RequestBody PipelineOverviewDetailListQueryRequest queryRequest) {
        // This detail list takes no role or session ids; the request fields and permission 200070
        // are all that scope it. The export endpoint below reuses it with its own paging.
        ListPipelineOverviewDetailCommand command = new ListPipelineOverviewDetailCommand();
        BeanUtils.convertBean(queryRequest, command);
        // Paging applies to the individual DTO rows. The rows for one timestamp can therefore be
        // split across two pages, and the number of grouped items returned can be smaller than the
        // page size.
        command.setPageNumber(queryRequest.getPage().getPageNO());
        command.setPageSize(queryRequest.getPage().getEveryPageCount());
        PagingResult<PipelineOverviewDetailDto> result = overviewApplication.listPipelineOverviewDetail(command);
        List<PipelineOverviewDetailDataResponse> items = new ArrayList<>();
        // On an empty page, items stays as an empty list and the paging information is still
        // returned.
        if(result.getItems().size()>0){
            // The rows are grouped by their exact Date value, so only rows with equal timestamps
            // share a group, and every group holds at least one row. For example, rows stamped T1,
            // T1 and T2 give two groups: T1 with two rows and T2 with one.
            Map<Date, List<PipelineOverviewDetailDto>> listMap = result.getItems().stream().collect(Collectors.groupingBy(PipelineOverviewDetailDto::getTime));
            if (listMap!=null&&listMap.size()>0){
                // The group keys are sorted by epoch milliseconds in descending order, so the
                // newest timestamp comes first. getDetailCountHeaderPair depends on this when it
                // takes the first group as the end time and the last group as the start time.
                items = listMap.keySet().stream().sorted(Comparator.comparing(Date::getTime).reversed()).map(date -> {
                    List<PipelineOverviewDetailDto> detailDtos = listMap.get(date);
                    // Each DTO's typeName is set as a side effect inside peek, and collect is what
                    // forces the stream to run. The names are stored on the DTO objects
                    // themselves, and the export later reads them through the typeName column.
                    detailDtos = detailDtos.stream().peek(dto -> dto.setTypeName(PayEntry.getPayEntry(dto.getPayType()).name)).collect(Collectors.toList());
                    PipelineOverviewDetailDataResponse dataResponse = new PipelineOverviewDetailDataResponse();
                    // One response entry holds every row for one timestamp; no totals are computed
                    // here.
                    dataResponse.setDetailDtos(detailDtos);
                    return dataResponse;
                }).collect(Collectors.toList());
            }
        }
        // The paging totals come from the ungrouped PagingResult, while the items list holds the
        // grouped entries.
        return ResponseUtils.successCamelPage(queryRequest.getPage(), result, "items", items);
    }

    /**
     * These are the shared Excel columns, each a display title paired with the DTO property it
     * reads. In order they are merchant name, order count, order amount, discount, customer-paid
     * amount, refund count, refund amount and valid trading base. This must stay declared above
     * the four headers below, whose initializers read basicHeader.getHeaders() in textual order.
     */
    private ExcelHeader basicHeader = new ExcelHeader(
            new ExcelHeader.Header("商户名称", "merchantName"),
            new ExcelHeader.Header("订单数量", "orderNum"),
            new ExcelHeader.Header("订单金额", "orderAmount"),
            new ExcelHeader.Header("优惠金额", "onSaleAmount"),
            new ExcelHeader.Header("顾客实付", "customerPaidAmount"),
            new ExcelHeader.Header("退款数量", "refundNum"),
            new ExcelHeader.Header("退款金额", "refundAmount"),
            new ExcelHeader.Header("有效交易基数", "validDealAmount")
    );
    /**
     * Starts from the basic columns; the constructor then adds operator and channel columns to it.
     * It is shared by the two facilitator list exports.
     */
    private ExcelHeader facilitatorHeader = new ExcelHeader(basicHeader.getHeaders());
    /**
     * Keeps only the basic columns and is used by the agent exports over merchant data.
     */
    private ExcelHeader agentHeaderMerchant = new ExcelHeader(basicHeader.getHeaders());
    /**
     * Starts from the basic columns; the constructor then adds a channel column to it. It is used
     * by the agent exports over sub-agent data.
     */
    private ExcelHeader agentHeaderSubAgent = new ExcelHeader(basicHeader.getHeaders());
    /**
     * Keeps only the basic columns and is used by both sub-agent exports.
     */
    private ExcelHeader subAgentHeader = new ExcelHeader(basicHeader.getHeaders());

    @RequestMapping("/export-overview-list-all")
    @Login
    @Permissions("210010")
    public void exportOverviewListAll(HttpServletResponse resp, PipelineOverviewListQueryRequest queryRequest) throws Exception {
        // The lambda ignores its own argument and calls the list endpoint with the captured
        // queryRequest object. Paging values therefore take effect only if they are set on that
        // same object before the lambda runs.
        downloadExcel(queryRequest, query -> {
            Response response = listPipelineOverviewAll(queryRequest);
            // These unchecked casts depend on listPipelineOverview having stored a Map with a List
            // of PipelineOverviewDto under "items".
            Map<String, Object> data = (Map<String, Object>) response.getData();
            return (List<PipelineOverviewDto>) data.get("items");
        }, facilitatorHeader, resp, "流水概览");
    }

    /**
     * The manager-scoped export reads the session through listPipelineOverviewSelf, so it covers
     * the same rows as that list endpoint.
     */
    @RequestMapping("/export-overview-list-self")
    @Login
    @Permissions("211010")
    public void exportOverviewListSelf(HttpSession session, HttpServletResponse resp, PipelineOverviewListQueryRequest queryRequest) throws Exception {
        downloadExcel(queryRequest, query -> {
            Response response = listPipelineOverviewSelf(session, queryRequest);
            Map<String, Object> data = (Map<String, Object>) response.getData();
            return (List<PipelineOverviewDto>) data.get("items");
        }, facilitatorHeader, resp, "流水概览");
    }

    /**
     * Both agent-merchant exports use agentHeaderMerchant, and both agent-sub-agent exports use
     * agentHeaderSubAgent, so the column set follows the data type rather than the its/self split.
     */
    @RequestMapping("/export-overview-list-agent-merchant-its")
    @Login
    @Permissions("220010")
    public void exportOverviewListAgentMerchantIts(HttpSession session, HttpServletResponse resp, PipelineOverviewListQueryRequest queryRequest) throws Exception {
        downloadExcel(queryRequest, query -> {
            Response response = listPipelineOverviewAgentMerchantIts(session, queryRequest);
            Map<String, Object> data = (Map<String, Object>) response.getData();
            return (List<PipelineOverviewDto>) data.get("items");
        }, agentHeaderMerchant, resp, "流水概览");
    }

    /**
     * This is the only agent export family whose header has the extra channel-name column, which
     * matches the sub-agent data it lists.
     */
    @RequestMapping("/export-overview-list-agent-sub-its")
    @Login
    @Permissions("220011")
    public void exportOverviewListAgentSubIts(HttpSession session, HttpServletResponse resp, PipelineOverviewListQueryRequest queryRequest) throws Exception {
        downloadExcel(queryRequest, query -> {
            Response response = listPipelineOverviewAgentSubIts(session, queryRequest);
            Map<String, Object> data = (Map<String, Object>) response.getData();
            return (List<PipelineOverviewDto>) data.get("items");
        }, agentHeaderSubAgent, resp, "流水概览");
    }

    @RequestMapping("/export-overview-list-agent-merchant-self")
    @Login
    @Permissions("221010")
    public void exportOverviewListAgentMerchantSelf(HttpSession session, HttpServletResponse resp, PipelineOverviewListQueryRequest queryRequest) throws Exception {
        downloadExcel(queryRequest, query -> {
            Response response = listPipelineOverviewAgentMerchantSelf(session, queryRequest);
            Map<String, Object> data = (Map<String, Object>) response.getData();
            return (List<PipelineOverviewDto>) data.get("items");
        }, agentHeaderMerchant, resp, "流水概览");
    }

    @RequestMapping("/export-overview-list-agent-sub-self")
    @Login
    @Permissions("221011")
    public void exportOverviewListAgentSubSelf(HttpSession session, HttpServletResponse resp, PipelineOverviewListQueryRequest queryRequest) throws Exception {
        downloadExcel(queryRequest, query -> {
            Response response = listPipelineOverviewAgentSubSelf(session, queryRequest);
            Map<String, Object> data = (Map<String, Object>) response.getData();
            return (List<PipelineOverviewDto>) data.get("items");
        }, agentHeaderSubAgent, resp, "流水概览");
    }

    /**
     * The sub-agent exports use the basic columns only, with no operator or channel columns.
     */
    @RequestMapping("/export-overview-list-sub-agent-its")
    @Login
    @Permissions("230010")
    public void exportOverviewListSubAgentIts(HttpSession session, HttpServletResponse resp, PipelineOverviewListQueryRequest queryRequest) throws Exception {
        downloadExcel(queryRequest, query -> {
            Response response = listPipelineOverviewSubAgentIts(session, queryRequest);
            Map<String, Object> data = (Map<String, Object>) response.getData();
            return (List<PipelineOverviewDto>) data.get("items");
        }, subAgentHeader, resp, "流水概览");
    }

    @RequestMapping("/export-overview-list-sub-agent-self")
    @Login
    @Permissions("231010")
    public void exportOverviewListSubAgentSelf(HttpSession session, HttpServletResponse resp, PipelineOverviewListQueryRequest queryRequest) throws Exception {
        downloadExcel(queryRequest, query -> {
            Response response = listPipelineOverviewSubAgentSelf(session, queryRequest);
            Map<String, Object> data = (Map<String, Object>) response.getData();
            return (List<PipelineOverviewDto>) data.get("items");
        }, subAgentHeader, resp, "流水概览");
    }


    /**
     * This field is assigned only in the constructor and is then shared by every detail export. It
     * is used both for the empty-result sheet and for the per-row detail section.
     */
    private ExcelHeader detailHeader;

    /**
     * Permission 200070 matches listPipelineOverviewDetail, which this export calls directly. The
     * request is bound from parameters, and its page object and payTypes list must be present.
     */
    @RequestMapping("/export-overview-detail-list")
    @Login
    @Permissions("200070")
    public void exportDetailSubAgentSelf(HttpServletResponse resp, PipelineOverviewDetailListQueryRequest queryRequest) throws Exception {
        // This overwrites the caller's paging so the export always holds page 1 with EXPORT_SIZE
        // rows. Any detail rows beyond that size are not in the file.
        queryRequest.getPage().setEveryPageCount(EXPORT_SIZE);
        queryRequest.getPage().setPageNO(1);
        // The grouping and typeName filling happen inside listPipelineOverviewDetail, so the datas
        // list read next is already newest-first with one entry per timestamp.
        Response response = listPipelineOverviewDetail(queryRequest);
        Map<String, Object> data = (Map<String, Object>) response.getData();
        List<PipelineOverviewDetailDataResponse> datas = (List<PipelineOverviewDetailDataResponse>) data.get("items");
        List<HeaderDataPair> pairs = new ArrayList<>();
        // With no data, one pair is exported holding only detailHeader and null rows, and the
        // summary section is left out.
        if (datas==null||datas.size()==0){
            pairs.add(new HeaderDataPair(detailHeader,null));
        }else{
            // Padding must run before both sections are built. getDetailHeaderPair gives each
            // group a row span of payTypes.size(), which matches the group's real row count only
            // after any missing pay types are filled in.
            prepareDatas(datas,queryRequest.getPayTypes());
            // The summary section is added before the detail section, so it comes first in the
            // pair list passed to ExcelUtils.export.
            HeaderDataPair detailCountHeaderPair = getDetailCountHeaderPair(datas, queryRequest.getPayTypes());
            HeaderDataPair detailHeaderPair = getDetailHeaderPair(datas, queryRequest.getPayTypes());
            pairs.add(detailCountHeaderPair);
            pairs.add(detailHeaderPair);
        }
        Workbook workbook = ExcelUtils.export(pairs);
        String fileName = "流水详情";
        // The UTF-8 bytes of the file name are re-read as ISO-8859-1 so that each byte passes
        // through the header unchanged. Clients that read the header as UTF-8 then show the
        // original name.
        resp.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1") + ".xlsx");
        resp.addHeader("Content-Type", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // The workbook is written straight to the servlet output stream, and nothing is returned
        // to Spring for JSON conversion.
        OutputStream out = resp.getOutputStream();
        workbook.write(out);
    }

    /**
     * This pads each time group so it has one row for every requested pay type, changing the
     * grouped lists in place. Only groups whose row count differs from payTypes.size() are
     * checked, so a group with the same count but different types is left as it is. For example,
     * with requested types A, B and C and a group holding only B, zero rows for A and C are
     * appended, and the group then has three rows.
     */
    private void prepareDatas(List<PipelineOverviewDetailDataResponse> datas,List<Integer> payTypes){
        for (PipelineOverviewDetailDataResponse data : datas) {
            List<PipelineOverviewDetailDto> detailDtos = data.getDetailDtos();
            // Every group has at least one row because it came from groupingBy, so
            // detailDtos.get(0) below always exists.
            if (detailDtos.size()!=payTypes.size()){
                List<Integer> types = new ArrayList<>();
                for (PipelineOverviewDetailDto detailDto : detailDtos) {
                    types.add(detailDto.getPayType());
                }
                // Missing types are appended in payTypes order, and getDetailHeaderPair sorts each
                // group by pay type afterwards.
                for (Integer payType : payTypes) {
                    if (!types.contains(payType)){
                        // The filler row copies the merchant name and the time from the group's
                        // first row, so it merges and sorts with its siblings. Its name comes from
                        // PayEntry and all its amounts and counts are zero, so it adds nothing to
                        // the totals.
                        PipelineOverviewDetailDto detailDto = new PipelineOverviewDetailDto(detailDtos.get(0).getMerchantName(), payType, PayEntry.getPayEntry(payType).name, new BigDecimal("0"), 0, new BigDecimal("0"), 0, new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0")
                                , detailDtos.get(0).getTime());
                        detailDtos.add(detailDto);
                    }
                }
            }
        }
    }

    /**
     * This builds the one-row summary section: the covered time range, the sum of order amounts
     * for each requested pay type, and their grand total. For example, with ALIPAY amounts of 10
     * and 5 in two groups and a WXPAY amount of 3 in one group, aliAmount is "15", wxAmount is "3"
     * and orderAmount is "18".
     */
    private HeaderDataPair getDetailCountHeaderPair(List<PipelineOverviewDetailDataResponse> datas,List<Integer> payTypes){
        OverviewDetailTotalResponse totalResponse = new OverviewDetailTotalResponse();
        // The groups are sorted newest-first, so the last group's time is the earliest and becomes
        // the start time. datas must be non-empty here, which the caller guarantees.
        totalResponse.setStartTime(datas.get(datas.size()-1).getDetailDtos().get(0).getTime());
        // The first group's time is the newest and becomes the end time.
        totalResponse.setEndTime(datas.get(0).getDetailDtos().get(0).getTime());
        BigDecimal totalAmount = new BigDecimal("0");
        // The loop runs once for each requested pay type. A type listed twice in payTypes would be
        // added to totalAmount twice.
        for (Integer payType : payTypes) {
            // For each group, only the first row with this pay type counts. A group without the
            // type contributes zero, and so does a null order amount.
            Optional<BigDecimal> reduce = datas.stream().map(resp -> {
                List<PipelineOverviewDetailDto> detailDtos = resp.getDetailDtos();
                List<PipelineOverviewDetailDto> collect = detailDtos.stream().filter(dto -> Objects.equals(dto.getPayType(), payType)).collect(Collectors.toList());
                // Objects.equals compares the boxed pay-type codes by value, which matters because
                // == on two Integer objects compares references.
                return collect != null && collect.size() != 0 ? Optional.ofNullable(collect.get(0).getOrderAmount()).orElse(new BigDecimal("0")) : new BigDecimal("0");
            }).reduce(BigDecimal::add);

            // reduce returns an empty Optional only when datas is empty, and then the amount falls
            // back to zero.
            BigDecimal amount = reduce.orElse(new BigDecimal("0"));
            totalAmount = totalAmount.add(amount);
            PayEntry payEntry = PayEntry.getPayEntry(payType);
            // Each supported PayEntry is written to its own string field, and the property names
            // match the columns added in getDetailCountExcelHeader. A pay type without a case here
            // is still added to the grand total but gets no column value of its own. Switching on
            // a null PayEntry would throw.
            switch (payEntry){
                case ALIPAY:
                    totalResponse.setAliAmount(amount.toString());
                    break;
                case WXPAY:
                    totalResponse.setWxAmount(amount.toString());
                    break;
                case BESTPAY:
                    totalResponse.setBpAmount(amount.toString());
                    break;
                case CARDPAY:
                    totalResponse.setBankAmount(amount.toString());
                    break;
                case LBFPAY:
                    totalResponse.setLbfAmount(amount.toString());
                    break;
                case UNIONPAY:
                    totalResponse.setUnionAmount(amount.toString());
                    break;
                case MSCARDPAY:
                    totalResponse.setStoredStreamAmount(amount.toString());
                    break;
                case CASHPAY:
                    totalResponse.setCashAmount(amount.toString());
                    break;
            }
        }
        // The grand total is the sum over the requested pay types only, not over every row in the
        // page.
        totalResponse.setOrderAmount(totalAmount.toString());

        List<Object> list = new ArrayList<>();
        list.add(totalResponse);
        // The summary is a single row object spanning one line, unlike the detail rows, which span
        // payTypes.size() lines each.
        SimpleExcelRow row = new SimpleExcelRow(1,list);
        List<ExcelRow> rows = new ArrayList<>();
        rows.add(row);
        ExcelHeader detailCountHeader = getDetailCountExcelHeader(payTypes);
        return new HeaderDataPair(detailCountHeader,rows);
    }

    /**
     * The summary header starts with start time, end time and total amount, then adds one column
     * for each requested pay type in request order. Its property names must stay in step with the
     * setters used in getDetailCountHeaderPair.
     */
    private ExcelHeader getDetailCountExcelHeader(List<Integer> payTypes){
        ExcelHeader detailCountHeader = new ExcelHeader(new ExcelHeader.Header("开始时间","startTime"),
                new ExcelHeader.Header("结束时间","endTime"),
                new ExcelHeader.Header("总计金额","orderAmount")
        );
        // An unsupported pay type adds no column here, which mirrors the missing setter branch in
        // getDetailCountHeaderPair.
        for (Integer payType : payTypes) {
            PayEntry payEntry = PayEntry.getPayEntry(payType);
            switch (payEntry){
                case ALIPAY:
                    detailCountHeader.addLast(new ExcelHeader.Header("支付宝总计","aliAmount"));
                    break;
                case WXPAY:
                    detailCountHeader.addLast(new ExcelHeader.Header("微信总计","wxAmount"));
                    break;
                case BESTPAY:
                    detailCountHeader.addLast(new ExcelHeader.Header("翼支付总计","bpAmount"));
                    break;
                case CARDPAY:
                    detailCountHeader.addLast(new ExcelHeader.Header("银行卡总计","bankAmount"));
                    break;
                case LBFPAY:
                    detailCountHeader.addLast(new ExcelHeader.Header("乐百分总计","lbfAmount"));
                    break;
                case UNIONPAY:
                    detailCountHeader.addLast(new ExcelHeader.Header("银联钱包总计","unionAmount"));
                    break;
                case MSCARDPAY:
                    detailCountHeader.addLast(new ExcelHeader.Header("会员储值卡总计","storedStreamAmount"));
                    break;
                case CASHPAY:
                    detailCountHeader.addLast(new ExcelHeader.Header("现金总计","cashAmount"));
                    break;
            }
        }

        return detailCountHeader;
    }

    /**
     * This builds the detail section: one multi-line row per time group, with the groups kept
     * newest-first. The list inside each group is reordered in place by pay type, so the same
     * column order repeats for every timestamp.
     */
    private HeaderDataPair getDetailHeaderPair(List<PipelineOverviewDetailDataResponse> datas,List<Integer> payTypes){
        List<ExcelRow> excelRows = new ArrayList<>();
        for (PipelineOverviewDetailDataResponse dataResponse : datas) {
            List<PipelineOverviewDetailDto> detailDtos = dataResponse.getDetailDtos();
            //按照支付类型排序
            detailDtos.sort(Comparator.comparing(PipelineOverviewDetailDto::getPayType));
            // The row span is payTypes.size(), which equals the group's size only after
            // prepareDatas has padded it.
            excelRows.add(new SimpleExcelRow(payTypes.size(),detailDtos));
        }
        // The two merge settings point at column indexes 1 and 0. Those are where the constructor
        // placed the time column and kept the merchant-name column, and both hold the same value
        // for every row in a group.
        HeaderDataPair.MergeColumn mergeColumn = new HeaderDataPair.MergeColumn(1, 1);
        HeaderDataPair.MergeColumn mergeColumn2 = new HeaderDataPair.MergeColumn(0, 0);
        // detailHeader supplies the column titles and properties for each detail row. The merge
        // settings are passed with it so ExcelUtils can merge those cells within each group.
        return new HeaderDataPair(detailHeader,excelRows,mergeColumn,mergeColumn2);
    }
}
