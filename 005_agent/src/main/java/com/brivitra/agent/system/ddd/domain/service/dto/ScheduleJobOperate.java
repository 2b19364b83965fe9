/*
 * A request to apply an operation to a stored job. id is the job's primary key, and opType must
 * exactly match a ScheduleJobOPEnum name, such as "resume".
 */
package com.brivitra.agent.system.ddd.domain.service.dto;

public class ScheduleJobOperate {
    private Integer id;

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
