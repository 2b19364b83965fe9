/*
 * Lombok bean of one job run: the job id, the job's name, bean, method and params copied in, a
 * status code, error text, times and creation time.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * One run of a scheduled job.
 */
@Data
public class ScheduleJobLogDTO {
    private Long id;
    private Long jobId;
    private String jobName;
    private String jobGroup;
    private String beanName;
    private String methodName;
    private String params;
    private Integer status;
    private String error;
    private Long times;
    private Date createTime;
}
