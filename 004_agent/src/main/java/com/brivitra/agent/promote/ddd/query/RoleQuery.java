/*
 * Declares POST endpoints for role management: a paged and an unpaged role list, one role's
 * details, component lists per role or for all roles, a paged manager-role search and a role
 * update.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.application.request.UpdateRoleRequest;
import com.brivitra.agent.promote.ddd.dal.condition.RoleCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListByRoleDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RoleInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.RoleListDTO;
import com.brivitra.agent.promote.ddd.query.request.RoleInfoRequest;
import com.brivitra.agent.promote.mvc.service.condition.ManagerRoleQueryCondition;
import com.brivitra.agent.promote.mvc.service.dto.ManagerRoleModel;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * createRoleList is declared as a paged list query that returns PagingResult<RoleListDTO> for a
 * RoleCondition. getRoleList returns the same DTO type unpaged and with no argument. roleInfo and
 * componentListByRoleId share RoleInfoRequest, so one request can drive both detail calls.
 */
@RequestMapping("/business-role-query")
public interface RoleQuery {
    /**
     * 角色管理列表
     * @param condition
     * @return
     */
    @RequestMapping(value = "/create-role-list",method = RequestMethod.POST)
    PagingResult<RoleListDTO> createRoleList(RoleCondition condition);

    /**
     * 角色管理下拉框信息
     */
    @RequestMapping(value = "/role-list",method = RequestMethod.POST)
    List<RoleListDTO> getRoleList();

    /**
     * 角色管理详情
     */
    @RequestMapping(value = "/role-info",method = RequestMethod.POST)
    RoleInfoDTO roleInfo(RoleInfoRequest request);

    /**
     * 角色对应拥有威组件信息
     */
    @RequestMapping(value = "/component-list-by-roleid",method = RequestMethod.POST)
    List<ComponentListByRoleDTO> componentListByRoleId(RoleInfoRequest request);

    /**
     * 查出所有角色的威组件信息
     */
    @RequestMapping(value = "/component-list-all",method = RequestMethod.POST)
    List<ComponentListDTO> componentListAll();

    /**
     * Uses condition and result types from the mvc.service packages instead of the ddd types used
     * by the other methods in this interface.
     */
    @RequestMapping(value = "/manager-role-list",method = RequestMethod.POST)
    PagingResult<ManagerRoleModel> searchManagerRole(ManagerRoleQueryCondition condition);

    /**
     * The only void method in this interface, taking an UpdateRoleRequest from the application
     * request package.
     */
    @RequestMapping(value = "/update-role",method = RequestMethod.POST)
    void updateRole(UpdateRoleRequest request);

}
