/*
 * MyBatis mapper for order statistics: order count totals, line-chart series for orders, refunds
 * and commission, pie-chart breakdowns, and pipeline overview listings with their detail rows.
 * Most queries take a single command object whose properties feed the mapped SQL. The agent and
 * merchant lookups instead take separate @Param-named arguments and return bare Long ids. Listing,
 * counting and exporting the overview share one command type, and the detail queries share
 * another, so one filter object can drive a whole group of calls.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.ListPipelineOverviewCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.ListPipelineOverviewDetailCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.OrderCountDataCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.StatisticsLineChartCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.StatisticsPieChartCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.LineChartDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.OrderCountDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PieChartDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDetailDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDto;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderPipelineOverviewDalMapper {

	/**
	 * Takes the same OrderCountDataCommand as orderCountDataForProrata, so one filter can produce
	 * both sets of totals.
	 */
	OrderCountDataDto orderCountData(OrderCountDataCommand orderCountDataCommand);

	List<LineChartDataDto> orderLineChart(StatisticsLineChartCommand statisticsLineChartCommand);

	List<LineChartDataDto> refundLineChart(StatisticsLineChartCommand statisticsLineChartCommand);

	List<LineChartDataDto> commissionLineChart(StatisticsLineChartCommand statisticsLineChartCommand);

	List<PieChartDataDto> payTypePieChart(StatisticsPieChartCommand statisticsPieChartCommand);

	List<PieChartDataDto> terminalRatioPieChart(StatisticsPieChartCommand statisticsPieChartCommand);

	List<PipelineOverviewDto> findPipelineOverview(ListPipelineOverviewCommand listPipelineOverviewCommand);

	/**
	 * Uses the same command as findPipelineOverview and exportPipelineOverview, so the rows, their
	 * total and the export set all come from one filter.
	 */
	int countPipelineOverview(ListPipelineOverviewCommand listPipelineOverviewCommand);

	/**
	 * Shares the detail command with the two detail queries below, but returns only Date values
	 * rather than rows.
	 */
	List<Date> limitCountTime(ListPipelineOverviewDetailCommand listPipelineOverviewDetailCommand);

	List<PipelineOverviewDetailDto> findPipelineOverviewDetail(ListPipelineOverviewDetailCommand listPipelineOverviewDetailCommand);

	int countPipelineOverviewDetail(ListPipelineOverviewDetailCommand listPipelineOverviewDetailCommand);

	List<Long> findAgents(@Param(value = "roleName") String roleName);
	
	/**
	 * Each of these four lookups narrows by one owner id plus roleName and returns only Long ids,
	 * so callers must load any details separately.
	 */
	List<Long> findAgentsByManagerId(@Param(value = "managerId") Long managerId, @Param(value = "roleName") String roleName);
	
	List<Long> findAgentsByPAgentId(@Param(value = "agentId") Long agentId, @Param(value = "roleName") String roleName); 
	
	List<Long> findMerchantByManagerId(@Param(value = "managerId") Long managerId, @Param(value = "roleName") String roleName);
	
	public List<Long> findMerchantByAgentId(@Param(value = "agentId") Long agentId, @Param(value = "roleName") String roleName); 

	OrderCountDataDto orderCountDataForProrata(OrderCountDataCommand orderCountDataCommand);

	List<PipelineOverviewDto> exportPipelineOverview(ListPipelineOverviewCommand listPipelineOverviewCommand);

}
