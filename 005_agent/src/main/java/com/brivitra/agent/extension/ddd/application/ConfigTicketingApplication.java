/*
 * Turns an update-or-create command into the domain service's input by copying properties across,
 * then hands it to the domain service inside one transaction.
 */
package com.brivitra.agent.extension.ddd.application;

import com.brivitra.agent.extension.ddd.application.command.UpdateOrCreateConfigTicketingCommand;
import com.brivitra.agent.extension.ddd.domain.service.ConfigTicketingDomainService;
import com.brivitra.agent.extension.ddd.domain.service.command.UpdateOrCreateConfigTicketing;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 设置
 * </p>
 *
 */
@Service
@Transactional
public class ConfigTicketingApplication {


    @Autowired
    private ConfigTicketingDomainService configTicketingDomainService;


    public void updateOrCreateConfigTicketing(UpdateOrCreateConfigTicketingCommand updateOrCreateConfigTicketingCommand) {

        UpdateOrCreateConfigTicketing updateOrCreateConfigTicketing = new UpdateOrCreateConfigTicketing();
        // copyProperties only fills properties whose names match and whose types are compatible; a
        // property the two classes name differently stays unset.
        BeanUtils.copyProperties(updateOrCreateConfigTicketingCommand, updateOrCreateConfigTicketing);

        // The choice between updating and creating is made by the domain service.
        configTicketingDomainService.updateOrCreateCondigTicketing(updateOrCreateConfigTicketing);

    }
}
