/*
 * Turns Alipay merchant commands into typed identifiers and hands each one to
 * AliPayMerchantDomainService, which holds the business rules. The class-level @Transactional
 * makes every public method run inside a Spring transaction, so the domain calls of one request
 * commit or roll back together. Only audit does extra work: when no ISV is named, it fills one in
 * from AliIsvQuery before delegating. The delete and refresh calls come in plain, by-agent and
 * by-agent-manager forms. Each set shares one command type and differs only in which of its ids it
 * forwards.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AgentAuditAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AliUpdateOpenShopStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.DeleteAliPayMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RefreshOpenShopStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SaveAliShopCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitAliShopCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliISVId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliShop;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AuditType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.AliPayMerchantDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.command.AliUpdateOpenShopStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.query.AliIsvQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliISVDTO;
import com.brivitra.dddbase.application.Application;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AliPayMerchantApplication implements Application {

    @Autowired
    private AliPayMerchantDomainService aliPayMerchantDomainService;

    @Autowired
    private AliIsvQuery aliIsvQuery;

    /**
     * Builds the merchant id, manager id and audit type from the command and resolves the ISV
     * before calling the domain service. The ISV passed on may be null.
     */
    public void audit(AuditAliPayMerchantCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        ManagerId managerId = new ManagerId(command.getManagerId());
        AuditType type = AuditType.getByCode(command.getFlag());
        //未指定ISV时默认取第一个
        if (command.getAliIsvId() == null){
            // Only the first entry of this list is used, in the order the query returns it.
            List<AliISVDTO> aliISVDTOList = aliIsvQuery.getISVList();
            // If the list is empty, no ISV is chosen, the command's ISV id stays null, and the
            // domain audit receives a null AliISVId.
            if (aliISVDTOList.size() > 0){
                // This writes into the caller's command object, so the caller can read the chosen
                // ISV id afterwards.
                command.setAliIsvId(aliISVDTOList.get(0).getId());
            }
        }
        // The id is wrapped only when one exists, so a missing ISV is passed on as null rather
        // than as an identifier.
        AliISVId aliIsvId = command.getAliIsvId() == null ? null : new AliISVId(command.getAliIsvId());
        aliPayMerchantDomainService.audit(merchantId,managerId,type,aliIsvId);
    }

    public void agentAudit(AgentAuditAliPayMerchantCommand command){
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        ManagerId managerId = new ManagerId(command.getManagerId());
        aliPayMerchantDomainService.agentAudit(merchantId,managerId);
    }

    /**
     * The three delete methods read the same command. This one uses only its id, deleteByAgent
     * adds the agent id, and deleteByAgentManager also adds the manager id.
     */
    public void delete(DeleteAliPayMerchantCommand command) {
        AliPayMerchantId aliPayMerchantId = new AliPayMerchantId(command.getId());
        aliPayMerchantDomainService.delete(aliPayMerchantId);
    }

    public void deleteByAgent(DeleteAliPayMerchantCommand command) {
        AliPayMerchantId aliPayMerchantId = new AliPayMerchantId(command.getId());
        aliPayMerchantDomainService.deleteByAgent(aliPayMerchantId,new AgentId(command.getAgentId()));
    }

    public void deleteByAgentManager(DeleteAliPayMerchantCommand command) {
        AliPayMerchantId aliPayMerchantId = new AliPayMerchantId(command.getId());
        aliPayMerchantDomainService.deleteByAgentManager(aliPayMerchantId,new AgentId(command.getAgentId()),new ManagerId(command.getManagerId()));
    }

    public void saveAliShopInfo(SaveAliShopCommand command){
        AliPayMerchantId aliPayMerchantId = new AliPayMerchantId(command.getId());
        AliShop aliShop = new AliShop();
        // Spring copies every property whose name and type match between the command and AliShop.
        // AliShop properties with no counterpart keep their default values.
        BeanUtils.copyProperties(command,aliShop);
        aliPayMerchantDomainService.saveAliShopInfo(aliPayMerchantId,aliShop);
    }

    public void aliOpenShopSubmit(SubmitAliShopCommand command){
        aliPayMerchantDomainService.aliOpenShopSubmit(new AliPayMerchantId(command.getId()));
    }

    public void aliUpdateOpenShopStatus(AliUpdateOpenShopStatusCommand command){
        AliUpdateOpenShopStatus params = new AliUpdateOpenShopStatus();
        // This is the same property copy as in saveAliShopInfo, so command field names must match
        // AliUpdateOpenShopStatus for the values to arrive.
        BeanUtils.copyProperties(command,params);
        aliPayMerchantDomainService.aliUpdateOpenShopStatus(params);
    }

    /**
     * The refresh variants differ only in which ids they forward: the agent id here, the agent and
     * manager ids in the next method, and the bare id in the last.
     */
    public void refreshOpenShopStatusByAgent(RefreshOpenShopStatusCommand command){
        aliPayMerchantDomainService.refreshOpenShopStatusByAgent(new AliPayMerchantId(command.getId()),new AgentId(command.getAgentId()));
    }

    public void refreshOpenShopStatusByAgentManager(RefreshOpenShopStatusCommand command){
        aliPayMerchantDomainService.refreshOpenShopStatusByAgentManager(new AliPayMerchantId(command.getId()),new AgentId(command.getAgentId()),new ManagerId(command.getManagerId()));
    }

    public void refreshOpenShopStatus(RefreshOpenShopStatusCommand command){
        aliPayMerchantDomainService.refreshOpenShopStatus(new AliPayMerchantId(command.getId()));
    }
}
