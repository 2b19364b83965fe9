/*
 * Component mapper with two lookups by role id: full component rows, or just permission strings.
 */
package com.brivitra.agent.business.mvc.dao;

import com.brivitra.agent.business.mvc.dao.dto.ComponentResponse;
import com.brivitra.partner.platform.dao.InComponentMapper;

import java.util.List;

/**
 * Extends the shared component mapper, so callers get its inherited methods alongside these role
 * queries.
 */
public interface BcrmComponentDalMapper extends InComponentMapper {

    /**
     * 根据角色id查询组件权限
     * @param roleId
     * @return
     */
    List<ComponentResponse> selectByRoleId(long roleId);

    /**
     * 根据角色id查询所有权限
     * @param roleId
     * @return
     */
    List<String> selectPermissionStringsByRoleId(long roleId);

}
