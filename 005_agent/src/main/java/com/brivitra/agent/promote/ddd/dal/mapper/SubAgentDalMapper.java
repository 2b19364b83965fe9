/*
 * Sub-agent lookups for three kinds of caller: facilitator, agent and customer service. Each kind
 * has a count and a list over a SubAgentCondition, and there is one detail query by id. The agent
 * variants also take the parent agent id and a manager id beside the condition. The condition is
 * always bound as "condition", so statements read its fields through that prefix.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCondition;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * searchSubAgentDetailForFacilitor takes a primitive long. A caller holding a Long is
 * auto-unboxed, so a null id throws NullPointerException before any query runs.
 */
public interface SubAgentDalMapper {

    /**
     * 根据查询条件查询所有下属代理商信息
     *
     * @param subAgentCondition
     * @return
     */
    List<SubAgentDTO> searchAllSubAgentListForFacilitator(@Param(value = "condition") SubAgentCondition subAgentCondition);

    /**
     * 根据查询条件计算所有下属代理商信息
     *
     * @param subAgentCondition
     * @return
     */
    Integer countAllByQueryConditionForFacilitator(@Param(value = "condition") SubAgentCondition subAgentCondition);

    /**
     * 查询指定下级代理信息
     *
     * @param id
     * @return
     */
    SubAgentDTO searchSubAgentDetailForFacilitor(@Param(value = "id") long id);

    /**
     * 根据查询条件计算所有下属代理商信息
     *
     * @param subAgentCondition
     * @param agentId
     * @return
     */
    Integer countAllByQueryConditionForAgent(@Param(value = "agentId") Long agentId, @Param(value = "managerId") Long managerId, @Param(value = "condition")SubAgentCondition subAgentCondition);

    /**
     * 代理商根据查询条件查询下级代理商所有信息
     *
     * @param subAgentCondition
     * @param agentId
     * @return
     */
    List<SubAgentDTO> searchAllSubAgentListForAgent(@Param(value = "agentId") Long agentId, @Param(value = "managerId") Long managerId, @Param(value = "condition")SubAgentCondition subAgentCondition);

    /**
     * 根据查询条件计算所有下属代理商信息
     *
     * @param subAgentCondition
     * @return
     */
    Integer countAllByQueryConditionForCustomerService(@Param(value = "condition") SubAgentCondition subAgentCondition);

    /**
     * 根据查询条件查询所有下属代理商信息
     *
     * @param subAgentCondition
     * @return
     */
    List<SubAgentDTO> searchAllSubAgentListForCustomerService(@Param(value = "condition") SubAgentCondition subAgentCondition);

}
