/*
 * Transactional application service for privilege roles. It creates PrivilegesRole entries, edits
 * them after confirming they exist, and hands component allotment to RoleDomainService only after
 * confirming the role exists. A missing role is reported as RoleNoExitException in both the edit
 * and allot paths.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.AllotRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.EditRoleCommand;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesRole;
import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.agent.promote.ddd.domain.repository.RoleRepository;
import com.brivitra.agent.promote.ddd.domain.service.RoleDomainService;
import com.brivitra.agent.promote.ddd.exception.RoleNoExitException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RoleApplication {
    @Autowired
    private RoleRepository roleRepository;
    @Autowired
    private RoleDomainService roleDomainService;

    @Transactional
    public void createRole(CreateRoleCommand createRoleCommand){
        // A new role is built from name and code only and passed to save, so no id is supplied by
        // the caller.
        PrivilegesRole role = new PrivilegesRole(createRoleCommand.getName(),createRoleCommand.getCode());
        roleRepository.save(role);
    }

    @Transactional
    public void editRole(EditRoleCommand editRoleCommand){
        // A null lookup result raises RoleNoExitException, which separates "no such role" from
        // other failures.
        PrivilegesRole role = roleRepository.fromId(new RoleId(editRoleCommand.getId()));
        if(role==null){
            throw new RoleNoExitException();
        }
        role.roleEdit(editRoleCommand.getName(),editRoleCommand.getCode());
        // The command's id is placed on the edited role so that update receives an entity carrying
        // that id.
        role.setId(new RoleId(editRoleCommand.getId()));
        roleRepository.update(role);
    }

    @Transactional
    public void allotRoleComponent(AllotRoleCommand allotRoleCommand){
        // A null role id is rejected before constructing a RoleId or querying the repository.
        if(allotRoleCommand.getRoleId() == null){
            throw new RoleNoExitException();
        }
        PrivilegesRole role = roleRepository.fromId(new RoleId(allotRoleCommand.getRoleId()));
        if(role==null){
            throw new RoleNoExitException();
        }
        // The role loaded above serves only as an existence check; the domain service receives a
        // new RoleId built from the command.
        roleDomainService.allotRoleComponent(new RoleId(allotRoleCommand.getRoleId()),allotRoleCommand.getComponentArray());
    }
}
