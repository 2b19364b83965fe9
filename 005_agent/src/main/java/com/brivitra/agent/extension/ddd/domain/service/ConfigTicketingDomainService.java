/*
 * Creates or updates the ticketing display settings (text, font size, font, icon) that belong to a
 * manager, after first checking through ManagerRepository that the manager exists. A missing
 * manager makes either method throw ConfigTicketingCreateNullRelatedException before anything is
 * saved. createConfigTicketing always inserts a new record. updateOrCreateCondigTicketing looks
 * the record up by its id, then either inserts a new one or changes and updates the one it found.
 */
package com.brivitra.agent.extension.ddd.domain.service;

import com.brivitra.agent.extension.ddd.domain.model.ConfigTicketing;
import com.brivitra.agent.extension.ddd.domain.repository.ConfigTicketingRepository;
import com.brivitra.agent.extension.ddd.domain.service.command.CreateConfigTicketing;
import com.brivitra.agent.extension.ddd.domain.service.command.UpdateOrCreateConfigTicketing;
import com.brivitra.agent.extension.ddd.domain.service.exception.ConfigTicketingCreateNullRelatedException;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConfigTicketingDomainService {
    
    @Autowired
    private ConfigTicketingRepository configTicketingRepository;
    
    @Autowired
    private ManagerRepository managerRepository;

    /**
     * Returns nothing. The only result is the save, which happens only when the manager id
     * resolves to a manager.
     */
    public void createConfigTicketing(CreateConfigTicketing createConfigTicketing) {
        Manager manager = managerRepository.fromId(createConfigTicketing.getManagerId());
        if (manager != null) {
            ConfigTicketing configTicketing = new ConfigTicketing(
                    createConfigTicketing.getText(),
                    createConfigTicketing.getFont_size(),
                    createConfigTicketing.getFont(),
                    createConfigTicketing.getIcon(),
                    createConfigTicketing.getManagerId());
            configTicketingRepository.save(configTicketing);
        }else {
            throw new ConfigTicketingCreateNullRelatedException();
        }
    }

    public void updateOrCreateCondigTicketing(UpdateOrCreateConfigTicketing updateConfigTicketing) {
        Manager manager = managerRepository.fromId(updateConfigTicketing.getManagerId());
        // This lookup runs before the manager check, so it still happens when the call ends up
        // throwing.
        ConfigTicketing configTicketing = configTicketingRepository.fromId(updateConfigTicketing.getConfigTicketingId());
        if (manager != null) {
            // Null means no record has that id. The new record is built without the command's
            // configTicketingId, which is used only for the lookup.
            if (configTicketing == null){
                configTicketing = new ConfigTicketing(
                        updateConfigTicketing.getText(),
                        updateConfigTicketing.getFont_size(),
                        updateConfigTicketing.getFont(),
                        updateConfigTicketing.getIcon(),
                        updateConfigTicketing.getManagerId());
                configTicketingRepository.save(configTicketing);
            }else {
                // The command's managerId is not passed to update. Here it serves only for the
                // existence check.
                configTicketing.update(
                        updateConfigTicketing.getText(),
                        updateConfigTicketing.getFont_size(),
                        updateConfigTicketing.getFont(),
                        updateConfigTicketing.getIcon());
                configTicketingRepository.update(configTicketing);
            }

        }else {
            throw new ConfigTicketingCreateNullRelatedException();
        }
    }



}
