/*
 * Declares the ticketing-config endpoint that both the serving side and a Feign client share, so
 * one set of mappings fixes the remote path.
 */
package com.brivitra.agent.extension.ddd.application;

import com.brivitra.agent.extension.ddd.application.command.UpdateOrCreateConfigTicketingCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The type-level prefix joins the method path, giving POST
 * /business-extension-application/update-create-config-ticketing.
 */
@RequestMapping("/business-extension-application")
public interface ConfigTicketingApplication {

    /**
     * 支付配置
     * @param command
     */
    @RequestMapping(value = "/update-create-config-ticketing",method = RequestMethod.POST)
    void updateOrCreateConfigTicketing(UpdateOrCreateConfigTicketingCommand command);

}
