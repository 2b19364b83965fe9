/*
 * Role mapper adding a lookup of every role linked to one user id; RoleService keeps only the
 * first.
 */
package com.brivitra.agent.business.mvc.dao;

import com.brivitra.partner.platform.dao.InAgentRoleMapper;
import com.brivinia.partner.platform.model.AgentRole;

import java.util.List;

public interface BcrmRoleDalMapper extends InAgentRoleMapper {

    /**
     * 根据用户id查询角色
     * @param userId
     * @return
     */
    List<AgentRole> selectByUserId(long userId);
}
