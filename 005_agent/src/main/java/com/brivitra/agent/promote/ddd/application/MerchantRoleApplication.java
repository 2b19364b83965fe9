/*
 * Application entry point for merchant roles. It builds or loads MerchantRole objects and writes
 * them through AgentMerchantRoleRepository, and passes component assignment to
 * MerchantRoleDomainService. Both collaborators are field-injected, and no method here declares a
 * transaction.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.AddMerchantRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantRoleCommand;
import com.brivitra.agent.promote.ddd.application.command.GiveRoleHasComponentCommand;
import com.brivitra.agent.promote.ddd.domain.model.MerchantRole;
import com.brivitra.agent.promote.ddd.domain.model.MerchantRoleId;
import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.agent.promote.ddd.domain.repository.AgentMerchantRoleRepository;
import com.brivitra.agent.promote.ddd.domain.service.MerchantRoleDomainService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantRoleApplication {
    @Autowired
    private AgentMerchantRoleRepository  agentMerchantRoleRepository;
    @Autowired
    private MerchantRoleDomainService service;

    /**
     * 编辑角色
     */
    public void editMerchantRole(EditMerchantRoleCommand editRole){
        // The role is loaded by id, changed through its own updateInfo, and written back with
        // update rather than save.
        MerchantRole merchantRole = agentMerchantRoleRepository.fromId(new MerchantRoleId(editRole.getId()));
        merchantRole.updateInfo(editRole.getName(),editRole.getCode());
        agentMerchantRoleRepository.update(merchantRole);
    }

    /**
     * 新增角色
     */
    public void addMerchantRole(AddMerchantRoleCommand addRole){
        // Creation and update times come from two separate Date calls, so they may differ by a few
        // milliseconds.
        MerchantRole merchantRole = new MerchantRole(addRole.getName(), addRole.getCode(), new Date(), new Date());
        agentMerchantRoleRepository.save(merchantRole);
    }

    /**
     * 删除角色
     */
    public void deleteMerchantRole(Long id){
        // Deletes by id alone, without loading the role first.
        agentMerchantRoleRepository.deleteById(new MerchantRoleId(id));
    }

    /**
     * 给角色分配组件
     */
    public void giveComponent(GiveRoleHasComponentCommand command){
        // Only the role id is wrapped in a domain type; the command's string value goes to the
        // domain service unchanged.
        service.giveComponent(new RoleId(command.getRoleId()),command.getGetString());

    }
}
