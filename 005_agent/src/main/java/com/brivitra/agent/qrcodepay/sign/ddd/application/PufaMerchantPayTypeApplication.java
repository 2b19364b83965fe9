/*
 * Deprecated application service that changes a merchant pay type's bill rate or adds a pay type.
 * Each method checks the command id, then forwards it with the bill rate and credentials read from
 * SignPufaBankConfig to PufaMerchantPayTypeDomainService. The non-direct methods pass the customer
 * app id and key. The direct ones pass the partner, the key and a fixed gateway address.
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
@Deprecated
public class PufaMerchantPayTypeApplication {

    @Autowired
    private PufaMerchantPayTypeDomainService pufaMerchantPayTypeDomainService;

    @Autowired
    private SignPufaBankConfig signPufaBankConfig;

    @Transactional
    public void updateBillRate(PufaMerchantPayTypeCommand pufaMerchantPayTypeCommand){

        // Validate.notNull throws NullPointerException with this message when the id is missing;
        // billRate is not checked here.
        Validate.notNull(pufaMerchantPayTypeCommand.getId(), "支付方式id不能为空");

        // Because the method is @Transactional, a runtime exception from the domain service rolls
        // back this method's work.
        pufaMerchantPayTypeDomainService.updateBillRate(pufaMerchantPayTypeCommand.getId(),pufaMerchantPayTypeCommand.getBillRate(),signPufaBankConfig.getCustomerAppId(),signPufaBankConfig.getCustomerKey());
    }

    /**
     * 直连才能用该接口,（特约商户费率变更）
     */
    @Transactional
    public void updateBillRateDirect(PufaMerchantPayTypeCommand pufaMerchantPayTypeCommand){

        Validate.notNull(pufaMerchantPayTypeCommand.getId(), "支付方式id不能为空");

        // Argument order here is partner, key, gateway; addPayTypeDirect passes key, gateway,
        // partner, so the two call shapes are not interchangeable.
        pufaMerchantPayTypeDomainService.updateBillRateDirect(pufaMerchantPayTypeCommand.getId(),pufaMerchantPayTypeCommand.getBillRate(),signPufaBankConfig.getPartner(),signPufaBankConfig.getKey(),"https://interface.swiftpass.cn/sppay-interface-war/gateway");
    }

    @Transactional
    public void addPayType(PufaMerchantPayTypeCommand pufaMerchantPayTypeCommand){

        Validate.notNull(pufaMerchantPayTypeCommand.getId(), "支付方式id不能为空");

        // The fifth argument is the config's public-partner setting; addPayTypeDirect passes the
        // direct counterpart instead.
        pufaMerchantPayTypeDomainService.addPayType(pufaMerchantPayTypeCommand.getId(),pufaMerchantPayTypeCommand.getBillRate(),signPufaBankConfig.getCustomerAppId(),signPufaBankConfig.getCustomerKey(),signPufaBankConfig.getPufaWeiXinPublicPartner());
    }

    /**
     * 直连才能用该接口
     */
    public void addPayTypeDirect(PufaMerchantPayTypeCommand pufaMerchantPayTypeCommand){

        // Unlike the other three methods, this one has no @Transactional, so it runs in whatever
        // transaction the caller holds, or in none.
        Validate.notNull(pufaMerchantPayTypeCommand.getId(), "支付方式id不能为空");

        pufaMerchantPayTypeDomainService.addPayTypeDirect(pufaMerchantPayTypeCommand.getId(),pufaMerchantPayTypeCommand.getBillRate(),signPufaBankConfig.getKey(),"https://interface.swiftpass.cn/sppay-interface-war/gateway",signPufaBankConfig.getPartner(),signPufaBankConfig.getDirectPufaWeiXinPublicPartner());
    }

}
