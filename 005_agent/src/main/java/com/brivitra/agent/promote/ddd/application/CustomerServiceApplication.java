/*
 * Spring service that forwards customer-service account operations to
 * CustomerServiceDomainService, one transaction per method. Command objects are copied by property
 * name with BeanUtils into domain-layer command objects, and raw Long ids are wrapped in
 * CustomerServiceId, AgentId or ManagerId value objects before the call. No checks are made here;
 * each method only converts its input and delegates.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.CreateCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.application.command.EditCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.application.command.ShiftCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.CustomerServiceId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.service.CustomerServiceDomainService;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateCustomerService;
import com.brivitra.agent.promote.ddd.domain.service.command.EditCustomerService;
import com.brivitra.agent.promote.ddd.domain.service.command.ShiftCustomerService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomerServiceApplication {

    @Autowired
    private CustomerServiceDomainService customerServiceDomainService;

    /**
     * 新增客服
     * @param createCustomerServiceCommand
     * @param agentId
     * @param managerId
     */
    @Transactional
    public void createCustomer(CreateCustomerServiceCommand createCustomerServiceCommand, Long agentId, Long managerId) {
        CreateCustomerService createCustomerService = new CreateCustomerService();
        // copyProperties writes each readable property of the command into the writable property
        // of the same name on the target; properties with no matching name or an unassignable type
        // stay at their defaults.
        BeanUtils.copyProperties(createCustomerServiceCommand, createCustomerService);
        // agentId and managerId arrive as separate arguments rather than inside the command, and
        // are wrapped so the domain service gets typed ids.
        customerServiceDomainService.createCustomer(createCustomerService, new AgentId(agentId), new ManagerId(managerId));
    }

    /**
     * 编辑
     * @param editCustomerServiceCommand
     */
    @Transactional
    public void editCustomer(EditCustomerServiceCommand editCustomerServiceCommand) {
        EditCustomerService editCustomerService = new EditCustomerService();
        // Same name-based copy as in createCustomer, into the edit command type.
        BeanUtils.copyProperties(editCustomerServiceCommand, editCustomerService);
        editCustomerService.setId(editCustomerService.getId());
        // The domain method is named editCutomer; the call must use that spelling.
        customerServiceDomainService.editCutomer(editCustomerService);
    }

    /**
     * 启用
     * @param customerServiceId
     */
    @Transactional
    public void enableCustomer(Long customerServiceId) {
        // Enable and disable differ only in the domain method called; both wrap the raw id the
        // same way.
        customerServiceDomainService.enableCustomer(new CustomerServiceId(customerServiceId));
    }

    /**
     * 禁用
     * @param customerServiceId
     */
    @Transactional
    public void disableCustomer(Long customerServiceId) {
        customerServiceDomainService.disableCustomer(new CustomerServiceId(customerServiceId));
    }

    /**
     * 重置密码
     * @param customerServiceId
     * @param password
     */
    @Transactional
    public void resetPas(Long customerServiceId, String password) {
        // The password is passed on exactly as received; nothing in this class transforms it.
        customerServiceDomainService.resetPas(new CustomerServiceId(customerServiceId), password);
    }

    /**
     * 更新班次
     * @param shiftCustomerServiceCommand
     */
    @Transactional
    public void updateShift(ShiftCustomerServiceCommand shiftCustomerServiceCommand) {
        ShiftCustomerService shiftCustomerService = new ShiftCustomerService();
        // Shift data reaches ShiftCustomerService only through properties whose names and types
        // match the command's.
        BeanUtils.copyProperties(shiftCustomerServiceCommand, shiftCustomerService);
        customerServiceDomainService.updateShift(shiftCustomerService);
    }
}
