/*
 * Thin service that passes a role id to the component mapper and returns either permission strings
 * or full component records unchanged.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.dao.BcrmComponentDalMapper;
import com.brivitra.agent.business.mvc.dao.dto.ComponentResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ComponentService {

    @Autowired
    private BcrmComponentDalMapper bcrmComponentDalMapper;

    /**
     * The list comes straight from the mapper, with no filtering or deduplication here.
     */
    public List<String> findPermissionStringsByRoleId(long roleId) {
        return bcrmComponentDalMapper.selectPermissionStringsByRoleId(roleId);
    }

    public List<ComponentResponse> findByRoleId(long roleId){
        return bcrmComponentDalMapper.selectByRoleId(roleId);
    }
}
