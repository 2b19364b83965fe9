/*
 * HTTP contract for scheduled jobs under /business-schedule-job-application: add or edit a job
 * from a ScheduleJobCommand, apply an operation to one, or run one at once.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.ScheduleJobCommand;
import com.brivitra.agent.system.ddd.application.command.ScheduleJobOperateCommand;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobOP;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-schedule-job-application")
public interface ScheduleJobApplication {

    /**
     * Edit and add share the same ScheduleJobCommand type.
     */
    @RequestMapping(value = "/edit-schedule-job", method = RequestMethod.POST)
    void editScheduleJob(ScheduleJobCommand scheduleJob);

    @RequestMapping(value = "/add-schedule-job", method = RequestMethod.POST)
    void addScheduleJob(ScheduleJobCommand scheduleJob);

    /**
     * Applies the operation described by a ScheduleJobOperateCommand.
     */
    @RequestMapping(value = "/operate-schedule-job", method = RequestMethod.POST)
    void operateScheduleJob(ScheduleJobOperateCommand operate);

    /**
     * Takes the domain-level ScheduleJobOP rather than an application command.
     */
    @RequestMapping(value = "/runnow-schedule-job", method = RequestMethod.POST)
    void runnowScheduleJob(ScheduleJobOP scheduleJob);

}
