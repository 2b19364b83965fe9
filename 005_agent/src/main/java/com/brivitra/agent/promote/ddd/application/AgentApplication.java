/*
 * Spring service that turns incoming agent commands into domain calls, wrapping raw ids in AgentId
 * and ManagerId before handing them to the domain service or repository. Create and update paths
 * copy command fields onto domain command objects, and the "for self" delete and update paths
 * first reject a non-positive manager id. Bonus-rate methods load the agent, change its rate,
 * persist it and then copy the rate into a Redis hash, so the repository and the hash hold the
 * same value. Every bonus write goes through one hash binding created in the constructor.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.BindCustomerCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateAgentCommand;
import com.brivitra.agent.promote.ddd.application.command.ResetPasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateAgentCommand;
import com.brivitra.agent.promote.ddd.domain.model.Agent;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.repository.AgentRepository;
import com.brivitra.agent.promote.ddd.domain.service.AgentDomainService;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateAgent;
import com.brivitra.agent.promote.ddd.domain.service.command.UpdateAgent;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentAuthorityException;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentNoExitException;

import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class AgentApplication {

    private final AgentRepository agentRepository;

    private final AgentDomainService agentDomainService;

    /**
     * Bound to the Redis hash key "bonus:rate". Each field is an agent id as a decimal string and
     * each value is the rate's BigDecimal string, so agent 42 with rate 0.15 is stored as field
     * "42" with value "0.15".
     */
    private BoundHashOperations<String, String, String> bonusHashRedis;

    @Autowired
    public AgentApplication(AgentRepository agentRepository,
                            AgentDomainService agentDomainService, RedisTemplate<String, String> redisTemplate) {
        this.agentRepository = agentRepository;
        this.agentDomainService = agentDomainService;
        this.bonusHashRedis = redisTemplate.boundHashOps("bonus:rate");
    }

    /**
     * 删除服务商-客户管理后台
     * @param id
     */
    public void deleteAgentForAll(long id){
        agentDomainService.deleteAgentForAll(new AgentId(id));
    }

    /**
     * 删除服务商-业务员后台
     * @param id
     */
    public void deleteAgentForSelf(long managerId, long id){
        // A manager id of zero or below counts as having no authority and is rejected before any
        // domain call.
        if(managerId <=0){
            throw new AgentAuthorityException();
        }
        agentDomainService.deleteAgentForSelf(new ManagerId(managerId),new AgentId(id));
    }

    /**
     * 创建渠道商-后台管理端
     * @param createAgentCommand
     * @throws Exception
     */
    @Transactional
    public void createAgentForAll(CreateAgentCommand createAgentCommand) throws Exception {
        CreateAgent createAgent = new CreateAgent();
        // copyProperties copies only properties with the same name, so contact and contactPhone
        // are mapped by hand to name and mobilePhone. Setting them after the copy stops the copy
        // from overwriting them.
        BeanUtils.copyProperties(createAgentCommand, createAgent);
        createAgent.setName(createAgentCommand.getContact());
        createAgent.setMobilePhone(createAgentCommand.getContactPhone());
        agentDomainService.createAgent(createAgent);
    }

    /**
     * 修改渠道商-后台管理端
     * @param updateAgentCommand
     */
    @Transactional
    public void updateAgentForAll(UpdateAgentCommand updateAgentCommand) {
        UpdateAgent updateAgent = new UpdateAgent();
        // Same mapping as creation: matching fields are copied first, then contact becomes name
        // and contactPhone becomes mobilePhone.
        BeanUtils.copyProperties(updateAgentCommand, updateAgent);
        updateAgent.setName(updateAgentCommand.getContact());
        updateAgent.setMobilePhone(updateAgentCommand.getContactPhone());
        agentDomainService.updateAgentForAll(updateAgent);
    }

    /**
     * 修改渠道商-业务员后台
     * @param updateAgentCommand
     */
    @Transactional
    public void updateAgentForSelf(UpdateAgentCommand updateAgentCommand) {
        // Same positive-manager-id guard as deleteAgentForSelf, checked before any copying so a
        // rejected request builds nothing.
        if(updateAgentCommand.getManagerId() <=0){
            throw new AgentAuthorityException();
        }
        UpdateAgent updateAgent = new UpdateAgent();
        BeanUtils.copyProperties(updateAgentCommand, updateAgent);
        updateAgent.setName(updateAgentCommand.getContact());
        updateAgent.setMobilePhone(updateAgentCommand.getContactPhone());
        agentDomainService.updateAgentForSelf(updateAgent);
    }

    /**
     * 审核渠道商-总后台
     * @param id
     */
    @Transactional
    public void checkingAgentForAll(long id){
        agentDomainService.checkingAgentForAll(new AgentId(id));
    }

    /**
     * 审核渠道商-业务员后台
     * @param managerId
     */
    @Transactional
    public void checkingAgentForSelf(long managerId, long id){
        agentDomainService.checkingAgentForSelf(new ManagerId(managerId), new AgentId(id));
    }

    /**
     * 确认签约
     * @param agentId
     */
    @Transactional
    public void checkSignForAll(Long agentId){
        // Fails at once with the given message on a null id instead of passing null on to AgentId.
        Objects.requireNonNull(agentId,"运营商/渠道商id不能为空");
        agentDomainService.checkSign(new AgentId(agentId));
    }

    /**
     * 确认注销
     * @param agentId
     */
    @Transactional
    public void checkCancellationForAll(Long agentId) {
        Objects.requireNonNull(agentId,"运营商/渠道商id不能为空");
        agentDomainService.checkCancellation(new AgentId(agentId));
    }

    /**
     * 设置默认抽成比例
     * @param agentId
     * @param bonusRate
     */
    @Transactional
    public void saveDefaultBonusRate(Long agentId, BigDecimal bonusRate) {
        Agent agent = agentRepository.fromId(new AgentId(agentId));
        // Spring's Assert throws IllegalArgumentException with this message when the lookup finds
        // no agent, so nothing is updated or cached.
        Assert.notNull(agent,"服务商不存在！");
        agent.updateBonusRate(bonusRate);
        agentRepository.update(agent);
        // Redis is written only after the repository update returns, so a failed lookup or update
        // leaves the cached rate untouched. String concatenation turns agentId into the hash
        // field, so 42 becomes "42".
        bonusHashRedis.put(agentId + "", bonusRate.toString());
    }

    /**
     * 总后台为运营商管理业务员名下的渠道商设置抽成比例
     * @param agentId
     * @param bonusRate
     */
    public void saveAgentBonusRateAll(Long agentId, BigDecimal bonusRate) {
        // Null arguments are rejected before the lookup; after that the steps match
        // saveDefaultBonusRate.
        Assert.notNull(agentId,"运营商id不能为空");
        Assert.notNull(bonusRate,"抽成比例不能为空");
        Agent agent = agentRepository.fromId(new AgentId(agentId));
        Assert.notNull(agent,"运营商不存在！");
        agent.updateBonusRate(bonusRate);
        agentRepository.update(agent);
        bonusHashRedis.put(agentId + "", bonusRate.toString());
    }


    /**
     * 后台系统为业务员名下的渠道商设置抽成比例
     * @param managerId
     * @param agentId
     * @param bonusRate
     */
    public void saveAgentBonusRateSelf(Long managerId, Long agentId, BigDecimal bonusRate) {
        Assert.notNull(managerId,"所属业务员id不能为空");
        Assert.notNull(agentId,"运营商id不能为空");
        Assert.notNull(bonusRate,"抽成比例不能为空");
        Agent agent = agentRepository.fromId(new AgentId(agentId));
        Assert.notNull(agent,"运营商不存在！");
        // The caller's manager id must equal the agent's stored manager id, or an
        // IllegalArgumentException stops the method before any write.
        Assert.isTrue(managerId == agent.getManagerId().getId(),"该运营商不属于当前业务员");
        agent.updateBonusRate(bonusRate);
        agentRepository.update(agent);
        bonusHashRedis.put(agentId + "", bonusRate.toString());
    }

    /**
     * 渠道商关联客服
    */
    public void bindCustomerService(BindCustomerCommand customerCommand){
        // A missing agent raises AgentNoExitException rather than silently updating nothing.
        Agent agent = agentRepository.fromId(new AgentId(customerCommand.getAgentId()));
        if(agent == null){
            throw new AgentNoExitException();
        }
        // The customer-service id is wrapped in the same ManagerId type that is used for managers.
        agent.bindCustomerService(new ManagerId(customerCommand.getCustomerServiceId()));
        agentRepository.update(agent);
    }

    /**
     * 设置/重置服务商密码
     * @param command
     */
    public void resetPassword(ResetPasswordCommand command) {
        // Passes the command through unchanged, so all password handling takes place in the domain
        // service.
        agentDomainService.resetPassword(command);
    }

}
