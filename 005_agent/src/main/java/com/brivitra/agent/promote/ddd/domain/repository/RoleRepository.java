/*
 * Maps PrivilegesRole entities to InAgentRole rows and links users to roles in a separate
 * user-role table. fromId builds the role from a row and sets its id after construction. save and
 * update both go through wrap, which copies name, code and the two times but no id. addRole writes
 * one user-role key row per call and does not touch the role table.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.PrivilegesRole;
import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InAgentRoleMapper;
import com.brivitra.partner.platform.model.InAgentRole;
import com.brivinia.partner.platform.dao.AgentUserHasRoleMapper;
import com.brivinia.partner.platform.model.AgentUserHasRoleKey;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps PrivilegesRole entities to InAgentRole rows, and gives users their roles.
 */
@Component
public class RoleRepository implements Repository<PrivilegesRole, RoleId> {

    @Autowired
    private InAgentRoleMapper inAgentRoleMapper;

    @Autowired
    private AgentUserHasRoleMapper agentUserHasRoleMapper;

    @Override
    public PrivilegesRole fromId(RoleId id) {
        // A null id throws a NullPointerException before the query; a missing row gives null.
        InAgentRole in = inAgentRoleMapper.selectByPrimaryKey(id.getId());
        if (in == null) {
            return null;
        }
        // The constructor takes no id, so the key is set on the next line.
        PrivilegesRole role = new PrivilegesRole(in.getName(), in.getCode(), in.getCreateTime(), in.getUpdateTime());
        role.setId(new RoleId(in.getId()));
        return role;
    }

    @Override
    public void save(PrivilegesRole entity) {
        InAgentRole in = wrap(entity);
        inAgentRoleMapper.insertSelective(in);
        entity.setId(new RoleId(in.getId()));
    }

    @Override
    public void update(PrivilegesRole entity) {
        InAgentRole in = wrap(entity);
        // wrap leaves the id unset, so it is copied here; an entity without an id throws before
        // the update is sent.
        in.setId(entity.getId().getId());
        inAgentRoleMapper.updateByPrimaryKeySelective(in);
    }

    /**
     * 给用户指定角色
     */
    public void addRole(User user, RoleId roleId) {
        // Both the user and the role id must be non-null. Calling this twice for the same pair
        // sends two inserts, and whether the second one fails depends on the table's keys.
        AgentUserHasRoleKey key = new AgentUserHasRoleKey();
        key.setUserId(user.getId().getId());
        key.setRoleId(roleId.getId());
        agentUserHasRoleMapper.insertSelective(key);
    }

    private InAgentRole wrap(PrivilegesRole entity) {
        InAgentRole in = new InAgentRole();
        in.setName(entity.getName());
        in.setCode(entity.getCode());
        in.setCreateTime(entity.getCreateTime());
        in.setUpdateTime(entity.getUpdateTime());
        return in;
    }
}
