/*
 * Reads role data through RoleDalMapper: a paged role list, one role's details, and component
 * lists either for one role or in full. The lookups by id reject a null id with
 * RoleNoExitException before querying. In every other case, each method passes the mapper's result
 * straight through.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.RoleCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListByRoleDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RoleInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RoleListDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.RoleDalMapper;
import com.brivitra.agent.promote.ddd.exception.RoleNoExitException;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RoleQuery {
    @Autowired
    private RoleDalMapper roleDalMapper;

    /**
     * 获取角色列表
     * @param roleCondition
     * @return
     */
    public PagingResult<RoleListDTO> createRoleList(RoleCondition roleCondition){
        // Counts first and fetches rows only when the count is positive.
        PagingResult<RoleListDTO> pagingResult = new PagingResult<>();
        int totalCount = roleDalMapper.countRoleList(roleCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<RoleListDTO> managetList = roleDalMapper.createRoleList(roleCondition);
            pagingResult.setItems(managetList);
        }else {
            List<RoleListDTO> managetList = new ArrayList<>();
            pagingResult.setItems(managetList);
        }
        return pagingResult;
    }

    /**
     * 获取角色详情
     * @param id
     * @return
     */
    public RoleInfoDTO roleInfo(Long id){
        // A null id is rejected before any query. A non-null id with no matching row is not
        // checked here, so whatever the mapper returns is passed on.
        if (id == null){
            throw new RoleNoExitException();
        }
        RoleInfoDTO roleInfoDTO = roleDalMapper.createRoleInfo(id);
        return roleInfoDTO;
    }

    /**
     * 根据角色id获取组件列表
     * @param agentBackendRoleId
     * @return
     */
    public List<ComponentListByRoleDTO> componentListByRoleId(Long agentBackendRoleId){
        // Same null guard as roleInfo, applied to the role id before the component lookup.
        if (agentBackendRoleId == null){
            throw new RoleNoExitException();
        }
        List<ComponentListByRoleDTO> componentListByRoleDTO = roleDalMapper.componentListByRoleId(agentBackendRoleId);
        return componentListByRoleDTO;
    }

    /**
     * 获取角色全部组件列表
     * @return
     */
    public List<ComponentListDTO> componentListAll(){
        // Takes no filter and returns the mapper's full component list unchanged.
        List<ComponentListDTO> componentListDTOS = roleDalMapper.componentListAll();
        return  componentListDTOS;
    }


}
