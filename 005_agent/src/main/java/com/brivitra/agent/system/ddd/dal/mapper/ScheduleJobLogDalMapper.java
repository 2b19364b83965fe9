/*
 * Declares queries over scheduled-job log rows: a filtered list and a count.
 */
package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobLogCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobLogDTO;

import java.util.List;

public interface ScheduleJobLogDalMapper {
    /**
     * @Description: 查询定时任务日志列表
     * @Param: [condition]
     * @return: java.util.List<com.brivitra.agent.system.ddd.dal.dto.ScheduleJobLogDTO>
     */
	List<ScheduleJobLogDTO> searchJobLogList(ScheduleJobLogCondition condition);

    /**
     * Takes the same ScheduleJobLogCondition as searchJobLogList, so the total matches the filter
     * used for the list.
     */
    int searchJobLogCount(ScheduleJobLogCondition condition);

}
