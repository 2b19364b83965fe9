/*
 * Copies a PayConfigurationCommand onto the domain's PayConfiguration and passes it to
 * PayConfigurationDomainService inside one transaction.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.PayConfigurationCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.command.PayConfiguration;
import com.brivitra.dddbase.application.Application;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PayConfigurationApplication implements Application {

    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    @Transactional
    public void payConfiguration(PayConfigurationCommand payConfigurationCommand){
        PayConfiguration payConfiguration = new PayConfiguration();
        // BeanUtils.copyProperties matches by property name and type, so a command field renamed
        // without the domain class would silently stop being copied.
        BeanUtils.copyProperties(payConfigurationCommand,payConfiguration);
        payConfigurationDomainService.payConfigurationDomain(payConfiguration);
    }
}
