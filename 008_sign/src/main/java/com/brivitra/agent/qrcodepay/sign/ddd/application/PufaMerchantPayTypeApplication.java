/*
 * Changes fee rates and adds pay types for Pufa merchants through
 * PufaMerchantPayTypeDomainService, supplying channel credentials from SignPufaBankConfig. Each
 * operation has two forms. One uses the customer app id and key, and the direct one uses the
 * partner, key and configured URL.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.PufaMerchantPayTypeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.PufaMerchantPayTypeDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.config.SignPufaBankConfig;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PufaMerchantPayTypeApplication{

    @Autowired
    private PufaMerchantPayTypeDomainService pufaMerchantPayTypeDomainService;

    
    @Autowired
    private SignPufaBankConfig signPufaBankConfig;


    @Transactional
    public void updateBillRate(PufaMerchantPayTypeCommand command){
        // All four methods reject a command without a pay-type id before reaching the domain.
        // Validate.notNull throws a NullPointerException carrying this message.
        Validate.notNull(command.getId(),"支付方式id不能为空");

        pufaMerchantPayTypeDomainService.updateBillRate(command.getId(),command.getBillRate(),signPufaBankConfig.getCustomerAppId(),signPufaBankConfig.getCustomerKey());
    }

    @Transactional
    public void updateBillRateDirect(PufaMerchantPayTypeCommand command){
        Validate.notNull(command.getId(),"支付方式id不能为空");
        // The direct path uses partner and key instead, and the gateway address from config.
        pufaMerchantPayTypeDomainService.updateBillRateDirect(command.getId(),command.getBillRate(),signPufaBankConfig.getPartner(),signPufaBankConfig.getKey(),signPufaBankConfig.getUrl());
    }

    @Transactional
    public void addPayType(PufaMerchantPayTypeCommand command){
        Validate.notNull(command.getId(),"支付方式id不能为空");
        // Besides the customer credentials, adding a pay type also passes the WeChat
        // public-account partner from config.
        pufaMerchantPayTypeDomainService.addPayType(command.getId(),command.getBillRate(),signPufaBankConfig.getCustomerAppId(),signPufaBankConfig.getCustomerKey(),signPufaBankConfig.getPufaWeiXinPublicPartner());

    }

    /**
     * Arguments here go in the order key, URL, partner, unlike the partner, key, URL order of
     * updateBillRateDirect. The direct WeChat public-account partner follows. No transaction is
     * declared on this method.
     */
    public void addPayTypeDirect(PufaMerchantPayTypeCommand command){
        Validate.notNull(command.getId(),"支付方式id不能为空");
        pufaMerchantPayTypeDomainService.addPayTypeDirect(command.getId(),command.getBillRate(),signPufaBankConfig.getKey(),signPufaBankConfig.getUrl(),signPufaBankConfig.getPartner(),signPufaBankConfig.getDirectPufaWeiXinPublicPartner());
    }

}
