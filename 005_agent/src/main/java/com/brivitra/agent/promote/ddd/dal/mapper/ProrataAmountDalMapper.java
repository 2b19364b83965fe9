/*
 * Read-side queries for commission amounts. Two calls list the year-months that hold data. Counts,
 * pages and export variants of merchant and sub-agent rows all take one
 * ProrataAmountListQueryCondition. Statistic lookups return one DTO or a list from a
 * ProrataAmountStatisticQueryCondition. The per-agent sums return either a bare BigDecimal keyed
 * by parent agent, manager, type and year-month, or a whole DTO built from a statistic condition.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountListQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountStatisticQueryCondition;
import com.brivitra.agent.promote.ddd.query.dto.ProrataAmountDTO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProrataAmountDalMapper {
	//查询所有存在返佣的年月(降序)
	List<String> searchInputYearMonth();
	//查询所有存在分润统计的年月(降序)
	List<String> searchCalculateYearMonth();
	//查询下属代理商总数
	Integer countAgent(ProrataAmountListQueryCondition query);
	//查询商户总数
	Integer countMerchant(ProrataAmountListQueryCondition query);
	//查询商户返佣列表
	List<ProrataAmountDTO> searchMerchant(ProrataAmountListQueryCondition query);
	//查询代理商返佣列表
	List<ProrataAmountDTO> searchAgent(ProrataAmountListQueryCondition query);
	//导出商户返佣列表
	List<ProrataAmountDTO> downloadMerchant(ProrataAmountListQueryCondition query);
	//导出代理商返佣列表
	List<ProrataAmountDTO> downloadAgent(ProrataAmountListQueryCondition query);
	//返佣金额统计查询单个
	ProrataAmountDTO find(ProrataAmountStatisticQueryCondition queryCondition);
	//返佣金额统计查询列表
	List<ProrataAmountDTO> findList(ProrataAmountStatisticQueryCondition queryCondition);
	/**
	 * 针对代理商统计所有下属的当月返佣
	 * @param agentId
	 * @param managerId
	 * @param type
	 * @param yearMonth
	 * @return
	 */
	BigDecimal sumSubordinateProrataAmount(@Param("pAgentId")Long agentId, @Param("pManagerId")Long managerId, @Param("type")Integer type, @Param("year_month")Integer yearMonth);
	/**
	 * 代理商统计下级代理商当月返佣
	 * @param queryCondition
	 * @return
	 */
	ProrataAmountDTO sumSubAgentProrataAmountForAgent(ProrataAmountStatisticQueryCondition queryCondition);
	/**
	 * 代理商统计商户当月返佣
	 * @param queryCondition
	 * @return
	 */
	ProrataAmountDTO sumMerchantProrataAmountForAgent(ProrataAmountStatisticQueryCondition queryCondition);
}
