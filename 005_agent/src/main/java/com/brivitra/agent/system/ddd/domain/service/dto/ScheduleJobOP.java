/*
 * The message put on the schedule-job Redis queue: the job data, the operation kind, and an
 * optional map of string parameters. It is serialised with fastjson through these getters.
 */
package com.brivitra.agent.system.ddd.domain.service.dto;

import java.util.Map;

public class ScheduleJobOP {

    private ScheduleJobCommon scheduleJob;

    private ScheduleJobOPEnum jobOPEnum;

    /**
     * Not set by ScheduleJobDomainService; only run-now requests carry params from the caller.
     */
    private Map<String, String> params;

    public ScheduleJobCommon getScheduleJob() {
        return scheduleJob;
    }

    public ScheduleJobOPEnum getJobOPEnum() {
        return jobOPEnum;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setScheduleJob(ScheduleJobCommon scheduleJob) {
        this.scheduleJob = scheduleJob;
    }

    public void setJobOPEnum(ScheduleJobOPEnum jobOPEnum) {
        this.jobOPEnum = jobOPEnum;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
