/*
 * One run record of a scheduled job, giving the bean and method that ran, the params, status,
 * error text, times value and creation time.
 */
package com.brivitra.agent.system.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScheduleJobLogResponse {

    /**
     * Job group and name are held twice, once in this nested object and once in the flat fields
     * below, and this class does not keep the two copies in step.
     */
    private ScheduleJob scheduleJob;
    private String jobGroup;
    private String jobName;

    private Long id;
    private Long jobId;
    private String beanName;
    private String methodName;
    private String params;
    private Integer status;
    private String error;
    private Long times;
    private Date createTime;

    @Getter
    @Setter
    public static class ScheduleJob {

        private String jobGroup;
        private String jobName;
    }
}
