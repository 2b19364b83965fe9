/*
 * Offers a single deletion of settlement rows, keyed by an Integer year-month.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import org.apache.ibatis.annotations.Param;

public interface ProrataSettlementDalDomainMapper {
	void deleteByYearMonth(@Param(value = "yearMonth") Integer yearMonth);
}
