/*
 * Spring service that passes merchant commands on to MerchantDomainService. Registration and edit
 * commands are copied with BeanUtils into domain command objects, while enable, disable and limit
 * commands are unpacked into an id and, for limits, a value before the call. createOpenMerchant
 * alone returns a result, the String produced by the domain service, and its transaction rolls
 * back on any Exception, checked ones included, whereas the other annotated methods keep Spring's
 * default of rolling back on unchecked exceptions. resetPassword and the two edit methods carry no
 * @Transactional annotation of their own.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.ConfigProraraLimitCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateOpenMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.DisableMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.EnableMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateMerchantCommand;
import com.brivitra.agent.promote.ddd.domain.service.MerchantDomainService;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateMerchant;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateOpenMerchant;
import com.brivitra.agent.promote.ddd.domain.service.command.UpdateMerchant;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MerchantApplication {

    @Autowired
    private MerchantDomainService merchantDomainService;

    /**
     * 商户注册
     * @param createMerchantCommand
     */
    @Transactional
    public void createMerchant(CreateMerchantCommand createMerchantCommand) {
        CreateMerchant createMerchant = new CreateMerchant();
        // Only properties that share a name and an assignable type with CreateMerchant are copied.
        BeanUtils.copyProperties(createMerchantCommand, createMerchant);
        merchantDomainService.createMerchant(createMerchant);
    }

    /**
     * 商户密码重置
     * @param id
     * @param password
     */
    public void resetPassword(Long id, String password) {
        // The id goes through as a raw Long, unlike the other application services here, which
        // wrap ids in value objects.
        merchantDomainService.resetMerchantPassword(id, password);
    }

    /**
     * 编辑商户
     * @param updateMerchantCommand
     */
    public void editMerchantForAgent(UpdateMerchantCommand updateMerchantCommand) {
        UpdateMerchant updateMerchant = new UpdateMerchant();
        // Both edit methods build the same UpdateMerchant from the same command type; they differ
        // only in the domain method, editMerchantForAgent here.
        BeanUtils.copyProperties(updateMerchantCommand, updateMerchant);
        merchantDomainService.editMerchantForAgent(updateMerchant);
    }

    /**
     * 编辑商户
     * @param updateMerchantCommand
     */
    public void editMerchantBySelf(UpdateMerchantCommand updateMerchantCommand) {
        UpdateMerchant updateMerchant = new UpdateMerchant();
        // Same conversion routed to editMerchantBySelf.
        BeanUtils.copyProperties(updateMerchantCommand, updateMerchant);
        merchantDomainService.editMerchantBySelf(updateMerchant);
    }

    /**
     * 商户启用
     * @param enableMerchantCommand
     */
    @Transactional
    public void enableMerchant(EnableMerchantCommand enableMerchantCommand) {
        // Only the id is read from the command; any other fields it holds are not used.
        merchantDomainService.enableMerchant(enableMerchantCommand.getId());
    }

    /**
     * 商户禁用
     * @param disableMerchantCommand
     */
    @Transactional
    public void disableMerchant(DisableMerchantCommand disableMerchantCommand) {
        merchantDomainService.disableMerchant(disableMerchantCommand.getId());
    }

    /**
     * 配置商户支付宝限额
     * @param command
     */
    @Transactional
    public void configAliProraraLimit(ConfigProraraLimitCommand command) {
        // Alipay and WeChat limits take the same command type and read the same two fields,
        // differing only in the domain method called.
        merchantDomainService.configAliProraraLimit(command.getId(), command.getProraraLimit());
    }

    /**
     * 配置商户微信限额
     * @param command
     */
    @Transactional
    public void configWXProraraLimit(ConfigProraraLimitCommand command) {
        merchantDomainService.configWXProraraLimit(command.getId(), command.getProraraLimit());
    }

    /**
     * 开放商户注册
     * @param createMerchantCommand
     */
    @Transactional(rollbackFor = Exception.class)
    public String createOpenMerchant(CreateOpenMerchantCommand createMerchantCommand) {
        CreateOpenMerchant createMerchant = new CreateOpenMerchant();
        BeanUtils.copyProperties(createMerchantCommand, createMerchant);
        // The returned String is whatever the domain service produces; if it throws, the
        // rollbackFor setting undoes the transaction even for checked exceptions.
        return merchantDomainService.createOpenMerchant(createMerchant);
    }
}
