/*
 * Looks up the profit-share rate a managing agent holds for one sub-agent, returned as a
 * BigDecimal.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

public interface SubAgentBonusRateDalMapper {

    /**
     * 根据上级和下级代理商ID查询分润比例
     * @param managerId
     * @param subAgentId
     * @return
     */
    BigDecimal queryByManagerIdAndSubAgentId(@Param("managerId") Long managerId,
                                          @Param("subAgentId") Long subAgentId);

}
