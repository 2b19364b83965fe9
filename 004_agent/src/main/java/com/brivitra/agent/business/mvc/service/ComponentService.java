/*
 * Declares two POST lookups keyed by the same role request: one returns permission strings, the
 * other full ComponentResponse entries for that role.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.dao.dto.ComponentResponse;
import com.brivitra.agent.business.mvc.service.request.ComponentServiceRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Both paths sit under this prefix and take ComponentServiceRequest, so a caller that needs both
 * strings and entries sends the same body twice.
 */
@RequestMapping("/business-component-service")
public interface ComponentService {

    /**
     * 根据角色id查询权限字符串
     * @param  componentServiceRequest
     * @return
     */
    @RequestMapping(value = "/find-permission-strings-by-role-id", method = RequestMethod.POST)
    List<String> findPermissionStringsByRoleId(ComponentServiceRequest componentServiceRequest);

    /**
     * 根据roleId查询
     * @param componentServiceRequest
     * @return
     */
    @RequestMapping(value = "/find-by-role-id", method = RequestMethod.POST)
    List<ComponentResponse> findByRoleId(ComponentServiceRequest componentServiceRequest);
}
