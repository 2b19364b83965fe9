/*
 * Lombok bean with the nine job fields. Nothing is checked here, so a null id or a malformed cron
 * expression passes through as given.
 */
package com.brivitra.agent.system.ddd.application.command;

import lombok.Data;

/**
 * Adds or changes a scheduled job.
 */
@Data
public class ScheduleJobCommand {
    private Long id;
    private String jobName;
    private String jobGroup;
    private String beanName;
    private String methodName;
    private String params;
    private String cronExpression;
    private Integer status;
    private String remark;
}
