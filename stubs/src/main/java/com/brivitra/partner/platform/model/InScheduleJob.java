package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InScheduleJob (table `schedule_job`).
 */
@lombok.Data
public class InScheduleJob {
    private Long id;
    private String jobName;
    private String jobGroup;
    private String beanName;
    private String methodName;
    private String params;
    private String cronExpression;
    private Integer status;
    private String remark;
    private java.util.Date createTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
