/*
 * Plain input holder for one operation on a scheduled job, naming the job by id and the operation
 * by a text code.
 */
package com.brivitra.agent.system.ddd.application.command;

/**
 * ScheduleJobApplication copies it by property name into ScheduleJobOperate, so these names must
 * match that DTO's names.
 */
public class ScheduleJobOperateCommand {

    /**
     * 任务调度id
     */
    private Integer id;
    /**
     * 操作类型
     */
    private String opType;

    public Integer getId() {
        return id;
    }

    public String getOpType() {
        return opType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }
}
