/*
 * Request body for a scheduled job, giving the bean and method to run, its params, cron
 * expression, status and remark.
 */
package com.brivitra.agent.system.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScheduleJobRequest {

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
