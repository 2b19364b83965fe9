/*
 * Declares the HTTP contract for order and transaction statistics, with every endpoint mapped as
 * POST under one shared path prefix. The first three methods take their filters as request
 * parameters or a JSON body, while the remaining ones each take a single command object. Methods
 * that share a command type can be fed one prepared instance. Results come back as plain DTOs, as
 * lists for trend and chart series, or in two different paging wrappers: PageResponse for the
 * abnormal-merchant search and PagingResult for the pipeline lists.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.application;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.ListPipelineOverviewCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.ListPipelineOverviewDetailCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.OrderCountDataCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.StatisticsLineChartCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.StatisticsPieChartCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.TransactionAbnormalMerchantCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.LineChartDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.OrderCountDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PieChartDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDetailDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.TransactionAbnormalDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.TransactionStatisticsOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.TransactionStatisticsTrendDTO;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The class-level path is prepended to each method path, so the overview search resolves to
 * /business-order-pipe-line-overview-application/transaction-statistics-overview; changing this
 * value moves every endpoint at once.
 */
@RequestMapping("/business-order-pipe-line-overview-application")
public interface OrderPipelineOverviewApplication {
    /**
     * 搜索 当前用户（<= 二代）流水概览统计
     * @param agentId 一代商户编号（非空）
     * @param managerId 归属二代商户编号（可空）
     * @param appid 上游服务商appid（可空）
     * @return 统计结果
     */
    @RequestMapping(value = "/transaction-statistics-overview", method = RequestMethod.POST)
    TransactionStatisticsOverviewDTO searchTransactionStatisticsOverview(@RequestParam("agentId") Long agentId,
                                                                         @RequestParam(value = "managerId", required = false) Long managerId,
                                                                         @RequestParam(value = "appid", required = false) String appid);

    /**
     * 搜索 当前用户（<= 二代）流水趋势统计
     * @param agentId 一代商户编号（非空）
     * @param managerId 归属二代商户编号（可空）
     * @param appid 上游服务商appid（可空）
     * @return 统计结果
     */
    @RequestMapping(value = "/transaction-statistics-trend", method = RequestMethod.POST)
    List<TransactionStatisticsTrendDTO> searchTransactionStatisticsTrend(@RequestParam("agentId") Long agentId,
                                                                          @RequestParam(value = "managerId", required = false) Long managerId,
                                                                          @RequestParam(value = "appid", required = false) String appid);

    /**
     * 分页搜索 当前用户（<= 二代）交易异常商户
     * @param transactionAbnormalMerchantCondition 交易异常商户搜索条件
     * @return 交易异常商户分页结果
     */
    @RequestMapping(value = "/transaction-abnormal-merchant", method = RequestMethod.POST)
    PageResponse<TransactionAbnormalDTO> searchTransactionAbnormalMerchant(
            @RequestBody TransactionAbnormalMerchantCondition transactionAbnormalMerchantCondition);

    @RequestMapping(value = "/order-count-data",method = RequestMethod.POST)
    OrderCountDataDto orderCountData(OrderCountDataCommand orderCountDataCommand);

    /**
     * The order, refund and commission line charts all take StatisticsLineChartCommand and return
     * List<LineChartDataDto>, so one command can drive all three charts and only the path tells
     * them apart.
     */
    @RequestMapping(value = "/statistic-order-line-chart",method = RequestMethod.POST)
    List<LineChartDataDto> statisticOrderLineChart(StatisticsLineChartCommand statisticsLineChartCommand);

    /**
     * Has the same input and output types as the order line chart; only the mapped path differs.
     */
    @RequestMapping(value = "/statistic-refund-line-chart",method = RequestMethod.POST)
    List<LineChartDataDto> statisticRefundLineChart(StatisticsLineChartCommand statisticsLineChartCommand);

    /**
     * Third endpoint sharing StatisticsLineChartCommand, so its series has the same
     * LineChartDataDto shape as the order and refund series.
     */
    @RequestMapping(value = "/statistic-commission-line-chart",method = RequestMethod.POST)
    List<LineChartDataDto> statisticCommissionLineChart(StatisticsLineChartCommand statisticsLineChartCommand);

    /**
     * Both pie-chart endpoints share StatisticsPieChartCommand and return List<PieChartDataDto>,
     * so one command can serve both the pay-type view and the terminal-ratio view.
     */
    @RequestMapping(value = "/pay-type-pie-chart",method = RequestMethod.POST)
    List<PieChartDataDto> payTypePieChart(StatisticsPieChartCommand statisticsPieChartCommand);

    @RequestMapping(value = "/terminal-ratio-pie-chart",method = RequestMethod.POST)
    List<PieChartDataDto> terminalRatioPieChart(StatisticsPieChartCommand statisticsPieChartCommand);

    /**
     * Paged through PagingResult rather than the PageResponse used by the abnormal-merchant
     * search, so callers read page data from a different wrapper type here.
     */
    @RequestMapping(value = "/list-pipe-line-overview",method = RequestMethod.POST)
    PagingResult<PipelineOverviewDto> listPipelineOverview(ListPipelineOverviewCommand listPipelineOverviewCommand);

    /**
     * Takes its own command type and, like the overview list, is paged through PagingResult.
     */
    @RequestMapping(value = "/list-pipe-line-overview-detail",method = RequestMethod.POST)
    PagingResult<PipelineOverviewDetailDto> listPipelineOverviewDetail(ListPipelineOverviewDetailCommand listPipelineOverviewDetailCommand);
}
