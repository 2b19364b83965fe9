/*
 * Declares manager account endpoints under one base path. They cover creation at three levels,
 * edit, enable, disable, password reset, shift update, lookup by id, and upkeep of channel,
 * strong-agent and district-agent relations. getManagerById alone returns a value, the domain
 * Manager; every other call returns void. Creation and the other account state changes are marked
 * @Transactional, while editManager and the relation endpoints carry no such declaration.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.EditManagerCommand;
import com.brivitra.agent.promote.ddd.application.request.CreateAgentManagerRequest;
import com.brivitra.agent.promote.ddd.application.request.CreateManagerRequest;
import com.brivitra.agent.promote.ddd.application.request.CreateSubAgentManagerRequest;
import com.brivitra.agent.promote.ddd.application.request.DisableManagerRequest;
import com.brivitra.agent.promote.ddd.application.request.EnableManagerRequest;
import com.brivitra.agent.promote.ddd.application.request.InsertChannelStongRelReq;
import com.brivitra.agent.promote.ddd.application.request.ResetPasRequest;
import com.brivitra.agent.promote.ddd.application.request.UpdateChannelStrongAgentRelReq;
import com.brivitra.agent.promote.ddd.application.request.UpdateDistrictAgentReq;
import com.brivitra.agent.promote.ddd.application.request.UpdateShiftRequest;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-promote-manager-application")
public interface ManagerApplication {

    /**
     * Each creation level has its own request type and path, so a manager, an agent manager and a
     * sub-agent manager are created through different endpoints.
     */
    @Transactional
    @RequestMapping(value = "/create-manager",method = RequestMethod.POST)
    void createManager(CreateManagerRequest createManagerRequest);

    @Transactional
    @RequestMapping(value ="/create-agent-manager",method = RequestMethod.POST)
    void createAgentManager(CreateAgentManagerRequest createAgentManagerRequest);

    @Transactional
    @RequestMapping(value ="/create-subagent-manager",method = RequestMethod.POST)
    void createSubAgentManager(CreateSubAgentManagerRequest createSubAgentManagerRequest);
    
    @RequestMapping(value ="/edit-manager",method = RequestMethod.POST)
    void editManager(EditManagerCommand editManagerCommand);

    @Transactional
    @RequestMapping(value ="/enable-manager",method = RequestMethod.POST)
    void enableManager(EnableManagerRequest enableManagerRequest);

    @Transactional
    @RequestMapping(value = "/diable-manager",method = RequestMethod.POST)
    void disableManager(DisableManagerRequest disableManagerRequest);

    @Transactional
    @RequestMapping(value = "/reset-pass",method = RequestMethod.POST)
    void resetPas(ResetPasRequest resetPasRequest);

    @Transactional
    @RequestMapping(value = "/update-shift",method = RequestMethod.POST)
    void updateShift(UpdateShiftRequest updateShiftRequest);

    /**
     * Takes the ManagerId value object and returns the domain Manager itself rather than a DTO, so
     * HTTP callers depend on Manager's serialized form.
     */
    @RequestMapping(value ="/from-id", method = RequestMethod.POST)
    Manager getManagerById(ManagerId managerId);

    @RequestMapping(value ="/update-channel-stongagent-rel", method = RequestMethod.POST)
    void updateChannelStrongAgentRel(UpdateChannelStrongAgentRelReq updateChannelStrongAgentRelReq);

    @RequestMapping(value ="/update-district-agent", method = RequestMethod.POST)
    void updateDistrictAgent(UpdateDistrictAgentReq updateDistrictAgentReq);

    @RequestMapping(value ="/insert-channel-stongagent-rel", method = RequestMethod.POST)
    void InsertChannelStrongRel(InsertChannelStongRelReq insertChannelStongRelReq);

}
