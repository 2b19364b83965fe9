/*
 * Queries for role administration. A count and a list are driven by one RoleCondition; there is
 * also a role detail lookup by id, the components linked to a role, and the full component
 * catalogue.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.RoleCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListByRoleDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RoleInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RoleListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RoleDalMapper {

    /**
     * The condition is bound under the name roleCondition, here and in createRoleList, so each
     * statement reaches its fields through that prefix.
     */
    int countRoleList(@Param("roleCondition") RoleCondition roleCondition);

    List<RoleListDTO> createRoleList(@Param("roleCondition")RoleCondition roleCondition);

    RoleInfoDTO createRoleInfo(@Param("id")Long id);

    List<ComponentListByRoleDTO> componentListByRoleId(@Param("id")Long id);

    List<ComponentListDTO> componentListAll();

}
