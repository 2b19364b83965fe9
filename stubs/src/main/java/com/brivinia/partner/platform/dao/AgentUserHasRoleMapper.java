package com.brivinia.partner.platform.dao;

import com.brivinia.partner.platform.model.AgentUserHasRoleKey;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper AgentUserHasRoleMapper (table `user_has_role`).
 */
public interface AgentUserHasRoleMapper {
    int insertSelective(AgentUserHasRoleKey record);
}
