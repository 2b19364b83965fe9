package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InRoleHasComponentExample;
import com.brivitra.partner.platform.model.InRoleHasComponentKey;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InRoleHasComponentMapper (table `role_has_component`).
 */
public interface InRoleHasComponentMapper {
    int deleteByPrimaryKey(InRoleHasComponentKey key);
    int insertSelective(InRoleHasComponentKey record);
    List<InRoleHasComponentKey> selectByExample(InRoleHasComponentExample example);
    int deleteByExample(InRoleHasComponentExample example);
}
