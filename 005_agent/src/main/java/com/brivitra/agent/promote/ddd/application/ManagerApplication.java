/*
 * Spring component that adapts manager commands to ManagerDomainService, its single dependency,
 * injected through the constructor into a final field. The three create methods copy the same
 * CreateManagerCommand into a CreateManager and differ only in which domain method gets it: plain
 * creation, creation for an agent, or creation for a subordinate agent. Edit, enable, disable,
 * password reset and shift update wrap the raw Long id in ManagerId and delegate; every method
 * except editManager is annotated @Transactional.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.CreateManagerCommand;
import com.brivitra.agent.promote.ddd.application.command.EditManagerCommand;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.service.ManagerDomainService;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateManager;
import com.brivitra.agent.promote.ddd.domain.service.command.EditManager;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ManagerApplication {

    /**
     * Final and set once in the constructor, so the dependency cannot change after construction.
     */
    private final ManagerDomainService managerDomainService;

    @Autowired
    public ManagerApplication(ManagerDomainService managerDomainService) {
        this.managerDomainService = managerDomainService;
    }

    /**
     * 新增业务员
     * @param createManagerCommand
     * @param agentId
     * @param managerId
     */
    @Transactional
    public void createManager(CreateManagerCommand createManagerCommand, Long agentId, Long managerId) {
        CreateManager createManager = new CreateManager();
        // Name-based property copy; fields of the command with no matching setter on CreateManager
        // are dropped.
        BeanUtils.copyProperties(createManagerCommand, createManager);
        // The two ids come from the caller, not from the command, and are wrapped into typed ids
        // before the call.
        managerDomainService.createManager(createManager, new AgentId(agentId), new ManagerId(managerId));
    }

    /**
     * 新增代理商业务员
     * @param createManagerCommand
     * @param agentId
     * @param managerId
     */
    @Transactional
    public void createAgentManager(CreateManagerCommand createManagerCommand, Long agentId, Long managerId) {
        CreateManager createManager = new CreateManager();
        BeanUtils.copyProperties(createManagerCommand, createManager);
        // Same input and conversion as createManager; only the domain method differs.
        managerDomainService.createAgentManager(createManager, new AgentId(agentId), new ManagerId(managerId));
    }

    /**
     * 代理商创建下级代理商的业务员
     * @param createManagerCommand
     * @param agentId
     * @param managerId
     */
    @Transactional
    public void createSubAgentManager(CreateManagerCommand createManagerCommand, Long agentId, Long managerId) {
        CreateManager createManager = new CreateManager();
        BeanUtils.copyProperties(createManagerCommand, createManager);
        // Same conversion again, routed to the domain method for a subordinate agent's managers.
        managerDomainService.createSubAgentManager(createManager, new AgentId(agentId), new ManagerId(managerId));
    }

    /**
     * 编辑
     * @param editManagerCommand
     */
    public void editManager(EditManagerCommand editManagerCommand) {
        EditManager editManager = new EditManager();
        BeanUtils.copyProperties(editManagerCommand, editManager);
        // Set explicitly because Spring's copyProperties skips a property whose source type cannot
        // be assigned to the target type, and a raw Long is not assignable to ManagerId.
        editManager.setId(new ManagerId(editManagerCommand.getId()));
        managerDomainService.editManager(editManager);
    }

    /**
     * 启用
     * @param managerId
     */
    @Transactional
    public void enableManager(Long managerId) {
        // Enable and disable share the same shape, differing only in the domain method named.
        managerDomainService.enableManager(new ManagerId(managerId));
    }

    /**
     * 禁用
     * @param managerId
     */
    @Transactional
    public void disableManager(Long managerId) {
        managerDomainService.disableManager(new ManagerId(managerId));
    }

    /**
     * 重置密码
     * @param managerId
     * @param password
     */
    @Transactional
    public void resetPas(Long managerId, String password) {
        // Password forwarded unchanged with the wrapped id.
        managerDomainService.resetPas(new ManagerId(managerId), password);
    }

    /**
     * 更新班次
     * @param ShiftList
     * @param managerId
     */
    @Transactional
    public void updateShift(String ShiftList, Long managerId) {
        // The shift list is passed as a raw String; nothing here parses or checks its format.
        managerDomainService.updateShift(ShiftList, new ManagerId(managerId));
    }

}
