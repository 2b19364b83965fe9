/*
 * Declares three manager lookups: manager ids by role code, and manager info by one manager id or
 * by an agent id.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;

import java.util.List;

public interface ManagerDalDomainMapper {

    /**
     * 根据角色CODE查询客服ID
     * @param code
     * @return
     */
    List<Long> selectManagerIdsByRoleCode(String code);

    ManagerInfoDTO selectManagerInfoByManagerId(long managerId);

    List<ManagerInfoDTO> selectManagerInfoByAgentId(Long agentId);
}
