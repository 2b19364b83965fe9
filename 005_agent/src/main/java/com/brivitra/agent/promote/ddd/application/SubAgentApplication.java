/*
 * Application service for sub-agents. Creation, update, deletion and sign checking go to
 * SubAgentDomainService, with property-copied commands where needed. Rebate ratios, review
 * submission, cancellation and bonus rates load a SubAgent through SubAgentRepository, change it
 * and write it back. Missing input fails through Objects.requireNonNull (NullPointerException) or
 * Spring Assert (IllegalArgumentException), depending on the method. A missing sub-agent fails as
 * SubAgentNotExistException or an Assert failure. The bonus-rate ForSelf variant also compares the
 * caller's manager id with the sub-agent's manager.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.CreateSubAgentCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateSubAgentCommand;
import com.brivitra.agent.promote.ddd.domain.model.SubAgent;
import com.brivitra.agent.promote.ddd.domain.model.SubAgentId;
import com.brivitra.agent.promote.ddd.domain.repository.SubAgentRepository;
import com.brivitra.agent.promote.ddd.domain.service.SubAgentDomainService;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateSubAgent;
import com.brivitra.agent.promote.ddd.domain.service.command.UpdateSubAgent;
import com.brivitra.agent.promote.ddd.domain.service.exception.SubAgentNotExistException;

import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class SubAgentApplication {

    private final SubAgentRepository subAgentRepository;
    /**
     * Receives all sub-agent operations that go beyond a load, a modify and an update.
     */
    private final SubAgentDomainService subAgentDomainService;

    @Autowired
    public SubAgentApplication(SubAgentRepository subAgentRepository,
                               SubAgentDomainService subAgentDomainService) {
        this.subAgentRepository = subAgentRepository;
        this.subAgentDomainService = subAgentDomainService;
    }

    @Transactional
    public void deleteSubAgent(Long subAgentId) {
        // No null check here; the id goes straight into a SubAgentId and on to the domain service.
        subAgentDomainService.deleteSubAgent(new SubAgentId(subAgentId));
    }

    @Transactional
    public void createSubAgent(CreateSubAgentCommand createSubAgentCommand) {
        CreateSubAgent createSubAgent = new CreateSubAgent();
        // Spring's BeanUtils copies readable properties whose names match writable ones on the
        // target; properties missing on either side are skipped.
        BeanUtils.copyProperties(createSubAgentCommand, createSubAgent);

        subAgentDomainService.createSubAgent(createSubAgent);
    }

    @Transactional
    public void updateSubAgent(UpdateSubAgentCommand updateSubAgentCommand) {
        UpdateSubAgent updateSubAgent = new UpdateSubAgent();
        BeanUtils.copyProperties(updateSubAgentCommand, updateSubAgent);

        subAgentDomainService.updateSubAgent(updateSubAgent);
    }

    /**
     * 修改返佣比例
     * @param id 运营商id
     * @param prorataWx 微信返佣比例
     * @param prorataAlipay 支付宝返佣比例
     */
    public void updateProrata(Long id, BigDecimal prorataWx, BigDecimal prorataAlipay){

        // Each requireNonNull throws NullPointerException with its message, before any repository
        // access.
        Objects.requireNonNull(id, "运营商id不能为空");
        Objects.requireNonNull(prorataWx, "微信返佣比例参数错误");
        Objects.requireNonNull(prorataAlipay, "支付宝返佣比例参数错误");

        SubAgent subAgent = subAgentRepository.fromId(new SubAgentId(id));
        if (subAgent == null) {
            throw new SubAgentNotExistException();
        }
        // Both ratios are applied by the domain object in a single call, then the whole SubAgent
        // is written back.
        subAgent.updateProrata(prorataWx,prorataAlipay);
        subAgentRepository.update(subAgent);
    }

    /**
     * 提交渠道商审核
     * @param subAgentId 渠道商id
     */
    public void submitSubAgentForChecking(long subAgentId){
        SubAgent subAgent = subAgentRepository.fromId(new SubAgentId(subAgentId));
        if (subAgent != null){
            // The state change happens on the loaded object; only the following update persists
            // it.
            subAgent.checkIng();
            subAgentRepository.update(subAgent);
        }else {
            throw new SubAgentNotExistException();
        }

    }
    /**
     * 校验渠道商签名
     * @param subAgentId 渠道商id
     */
    @Transactional
    public void checkSign(Long subAgentId){
        Objects.requireNonNull(subAgentId, "渠道商id不能为空");

        // The raw Long is passed on rather than wrapped in a SubAgentId, unlike the other domain
        // service calls.
        subAgentDomainService.checkSign(subAgentId);
    }

    /**
     * 提交渠道商注销申请
     * @param subAgentId 渠道商id
     */
    public void checkCancellation(Long subAgentId){
        Objects.requireNonNull(subAgentId,"渠道商id不能为空");
        // Same load, modify and update sequence as submitSubAgentForChecking, with the id
        // null-checked first.
        SubAgent subAgent = subAgentRepository.fromId(new SubAgentId(subAgentId));
        if (subAgent != null){
            subAgent.checkCancellation();
            subAgentRepository.update(subAgent);
        }else {
            throw new SubAgentNotExistException();
        }
    }

    /**
     * 设置全部由总管理员处理
     * @param subAgentId 渠道商id
     * @param bonusRate 抽成比例
     */
    public void saveSubAgentBonusRateForAll(Long subAgentId, BigDecimal bonusRate){

        // Spring's Assert reports problems here as IllegalArgumentException, not the
        // NullPointerException or SubAgentNotExistException used by the earlier methods.
        Assert.notNull(subAgentId, "渠道商id不能为空");
        Assert.notNull(bonusRate, "抽成比例不能为空");

        SubAgent subAgent = subAgentRepository.fromId(new SubAgentId(subAgentId));
        // A missing sub-agent fails this assertion, not through SubAgentNotExistException.
        Assert.notNull(subAgent, "渠道商不存在！");

        subAgent.updateBonusRate(bonusRate);

        subAgentRepository.update(subAgent);
    }

    /**
     * 设置由业务员处理
     * @param managerId 所属业务员id
     * @param subAgentId 渠道商id
     * @param bonusRate 抽成比例
     */
    public void saveSubAgentBonusRateForSelf(Long managerId, Long subAgentId, BigDecimal bonusRate){

        Assert.notNull(managerId, "所属业务员id不能为空");
        Assert.notNull(subAgentId, "渠道商id不能为空");
        Assert.notNull(bonusRate, "抽成比例不能为空");

        SubAgent subAgent = subAgentRepository.fromId(new SubAgentId(subAgentId));
        Assert.notNull(subAgent, "渠道商不存在！");

        // The bonus rate is changed only when the caller's manager id matches the sub-agent's
        // manager; otherwise the assertion fails and nothing is written.
        Assert.isTrue(managerId == subAgent.getManagerId().getId(), "该渠道商不属于当前业务员");

        subAgent.updateBonusRate(bonusRate);

        subAgentRepository.update(subAgent);
    }
}
