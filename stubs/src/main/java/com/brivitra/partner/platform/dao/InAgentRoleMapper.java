package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAgentRole;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InAgentRoleMapper (table `agent_role`).
 */
public interface InAgentRoleMapper {
    InAgentRole selectByPrimaryKey(Long id);
    int insertSelective(InAgentRole record);
    int updateByPrimaryKeySelective(InAgentRole record);
}
