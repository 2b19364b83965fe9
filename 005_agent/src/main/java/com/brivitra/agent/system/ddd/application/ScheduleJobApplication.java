/*
 * Thin application layer for scheduled jobs. Edit, add and operate requests are copied from
 * command objects into the domain service's own DTOs, and a run-now request is passed through as
 * it arrives. All scheduling logic lives in ScheduleJobDomainService.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.ScheduleJobCommand;
import com.brivitra.agent.system.ddd.application.command.ScheduleJobOperateCommand;
import com.brivitra.agent.system.ddd.domain.service.ScheduleJobDomainService;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobCommon;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobOP;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobOperate;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScheduleJobApplication {

    @Autowired
    private ScheduleJobDomainService scheduleJobDomainService;

    public void editScheduleJob(ScheduleJobCommand scheduleJobCommand) {
        ScheduleJobCommon scheduleJobCommon = new ScheduleJobCommon();
        // Spring's BeanUtils.copyProperties copies each readable source property to the writable
        // target property with the same name and a compatible type. Target properties with no
        // match keep their defaults, so renaming a field on only one side silently drops it.
        BeanUtils.copyProperties(scheduleJobCommand, scheduleJobCommon);
        scheduleJobDomainService.editScheduleJob(scheduleJobCommon);
    }

    public void addScheduleJob(ScheduleJobCommand scheduleJobCommand) {
        ScheduleJobCommon scheduleJobCommon = new ScheduleJobCommon();
        BeanUtils.copyProperties(scheduleJobCommand, scheduleJobCommon);
        // Same copy as the edit path; only the domain service call differs, so the two commands
        // share one shape.
        scheduleJobDomainService.addScheduleJob(scheduleJobCommon);
    }

    public void operateScheduleJob(ScheduleJobOperateCommand scheduleJobOperateCommand) {
        ScheduleJobOperate scheduleJobOperate = new ScheduleJobOperate();
        // Copies id and opType into ScheduleJobOperate by name. opType stays a String, and the
        // domain service interprets it.
        BeanUtils.copyProperties(scheduleJobOperateCommand, scheduleJobOperate);
        scheduleJobDomainService.operateScheduleJob(scheduleJobOperate);
    }

    /**
     * Takes the domain DTO directly; the value is not copied from a command.
     */
    public void runnowScheduleJob(ScheduleJobOP op){
        scheduleJobDomainService.runnowScheduleJob(op);
    }
}
