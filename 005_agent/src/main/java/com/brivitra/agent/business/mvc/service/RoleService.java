/*
 * Reads a user's role and links users to roles: findByUserId returns the first of the user's
 * roles, and giveRole inserts one user-role key row.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.dao.BcrmRoleDalMapper;
import com.brivinia.partner.platform.dao.AgentUserHasRoleMapper;
import com.brivinia.partner.platform.model.AgentRole;
import com.brivinia.partner.platform.model.AgentUserHasRoleKey;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleService {


    @Autowired
    private BcrmRoleDalMapper bcrmRoleDalMapper;
    @Autowired
    private AgentUserHasRoleMapper agentUserHasRoleMapper;

    /**
     * 根据用户id查询角色
     *
     * @param userId
     * @return
     */
    public AgentRole findByUserId(long userId) {
        List<AgentRole> roleList = bcrmRoleDalMapper.selectByUserId(userId);
        // A user with several roles gets only the first one the mapper returns, and a user with
        // none yields null, which callers must check.
        return roleList.isEmpty() ? null : roleList.get(0);
    }
    /**
     * 给用户添加角色
     */
    public int giveRole(long userid,long roleid){
        AgentUserHasRoleKey ur = new AgentUserHasRoleKey();
        ur.setUserId(userid);
        ur.setRoleId(roleid);
        // Returns the mapper's insert count; no check for an existing user-role pair happens here.
        return agentUserHasRoleMapper.insertSelective(ur);
    }
}
