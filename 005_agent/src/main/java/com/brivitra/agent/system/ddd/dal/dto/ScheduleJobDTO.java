package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * A scheduled job: the bean method it runs and its cron expression.
 */
@Data
public class ScheduleJobDTO {
    private Long id;
    private String jobName;
    private String jobGroup;
    private String beanName;
    private String methodName;
    private String params;
    private String cronExpression;
    private Integer status;
    private String remark;
    private Date createTime;
}
