/*
 * Transactional service for open applications. Incoming commands are copied field by field into
 * domain commands and handed to OpenApplicationDomainService for create, edit, shutdown, start and
 * key reset. editSerialNumber reorders serial numbers in bulk. It gathers the entries whose number
 * changes, checks that the new numbers only reuse old numbers from that same group, and then
 * writes each one.
 */
package com.brivitra.agent.openapp.ddd.application;

import com.brivitra.agent.openapp.ddd.application.command.AddOpenApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.command.OpenApplicationSerialNumberDTO;
import com.brivitra.agent.openapp.ddd.application.command.UpdateOpenApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.exception.OpenAppilicationSerialNumberRepeatException;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplication;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import com.brivitra.agent.openapp.ddd.domain.repository.OpenApplicationRepository;
import com.brivitra.agent.openapp.ddd.domain.service.OpenApplicationDomainService;
import com.brivitra.agent.openapp.ddd.domain.service.command.CreateOpenApplication;
import com.brivitra.agent.openapp.ddd.domain.service.command.UpdateOpenApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class OpenApplicationApplication {

    @Autowired
    private OpenApplicationRepository openApplicationRepository;

    @Autowired
    private OpenApplicationDomainService openApplicationDomainService;
    
    public String addOpenApplication(AddOpenApplicationCommand addApplicationCommand) {
        CreateOpenApplication createOpenApplication = new CreateOpenApplication();
        // copyProperties copies properties with matching names and compatible types. Properties
        // that do not match keep the defaults of the new object.
        BeanUtils.copyProperties(addApplicationCommand,createOpenApplication);
        return openApplicationDomainService.createOpenApplication(createOpenApplication);
    }

    public void updateOpenApplication(UpdateOpenApplicationCommand updateApplicationCommand) {
        UpdateOpenApplication updateOpenApplication = new UpdateOpenApplication();
        BeanUtils.copyProperties(updateApplicationCommand,updateOpenApplication);
        openApplicationDomainService.editOpenApplication(updateOpenApplication);
    }

    public void shutDown(OpenApplicationId openApplicationId){
        openApplicationDomainService.shutdown(openApplicationId);
    }

    public void start(OpenApplicationId openApplicationId){
        openApplicationDomainService.start(openApplicationId);
    }

    public String resetKey(OpenApplicationId openApplicationId){
        return openApplicationDomainService.resetKey(openApplicationId);
    }

    /**
     * All lookups and updates run in one transaction. The consistency check throws before any
     * update is issued.
     */
    @Transactional
    public void editSerialNumber(List<OpenApplicationSerialNumberDTO> openApplicationSerialNumberList) {
        List<OpenApplication> changeList = new ArrayList<>();
        Map<Long,Long> changeMap = new HashMap<>();
        // Entries whose new serial equals the current one are skipped and play no part in the
        // check.
        openApplicationSerialNumberList.forEach(openApplicationSerialNumberDTO -> {
            OpenApplication openApplication = openApplicationRepository.fromId(openApplicationSerialNumberDTO.getId());
            if (!openApplication.getSerialNumber().equals(openApplicationSerialNumberDTO.getNewSerialNumber())){
                changeList.add(openApplication);
                // Maps the old serial to the new one, so the check below and the later writes can
                // find each target by the number an entry has now.
                changeMap.put(openApplication.getSerialNumber(),openApplicationSerialNumberDTO.getNewSerialNumber());
            }
        });

        // every new serial number must be the old one of another changed entry
        changeMap.forEach((k,v)->{
            // Example: 1→2 together with 2→1 gives the map {1:2, 2:1}, and both new values are
            // keys, so the check passes. A lone 1→3 fails because 3 is not a key.
            if (changeMap.get(v) == null){
                throw new OpenAppilicationSerialNumberRepeatException();
            }
        });

        changeList.forEach((openApplication)->{
            // The new serial is looked up by the entry's current serial, before updateSerialNumber
            // replaces it.
            openApplication.updateSerialNumber(changeMap.get(openApplication.getSerialNumber()));
            openApplicationRepository.update(openApplication);
        });

    }

}
