/*
 * Body of /task/timer/operate: the job id and operation type, copied into
 * ScheduleJobOperateCommand.
 */
package com.brivitra.agent.system.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScheduleJobOperateRequest {
    private Integer id;
    private String opType;
}
