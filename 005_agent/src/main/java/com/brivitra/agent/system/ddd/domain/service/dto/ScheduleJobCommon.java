package com.brivitra.agent.system.ddd.domain.service.dto;

import lombok.Data;

/**
 * A scheduled job as the job runner receives it from the Redis queue.
 */
@Data
public class ScheduleJobCommon {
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
