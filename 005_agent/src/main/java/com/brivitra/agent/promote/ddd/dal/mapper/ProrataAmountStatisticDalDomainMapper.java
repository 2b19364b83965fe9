/*
 * Two maintenance calls on commission statistics: removing every row of one year-month, and
 * listing the manager ids tied to an agent.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProrataAmountStatisticDalDomainMapper {
	//删除指定年月
	void deleteByYearMonth(@Param(value = "yearMonth") Integer yearMonth);
	//代理商管理人员统计
	List<Long> searchManagerByAgentId(@Param(value = "agentId") Long agentId);
}
