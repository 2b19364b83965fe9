/*
 * Statement rows scoped by year-month: listType reports which type values exist for a month, and
 * deletion needs both the month and a type.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProrataStatementsDalDomainMapper {
	void deleteByYearMonth(@Param(value = "yearMonth") Integer yearMonth, @Param(value = "type") Integer type);

    List<Integer> listType(@Param(value = "yearMonth") Integer yearMonth);
}
