/*
 * Declares scheduled-job queries: a filtered job list, its count under the same
 * ScheduleJobCondition, and one job fetched by id into the ScheduleJobDTO the list also uses.
 */
package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobDTO;

import java.util.List;

public interface ScheduleJobDalMapper {

    /**
     * 定时任务列表
     */
    List<ScheduleJobDTO> searchJobList(ScheduleJobCondition scheduleJobCondition);

    /**
     * 定时任务列表集合大小
     */
    int searchJobCount(ScheduleJobCondition scheduleJobCondition);

    /**
     * 获取定时任务信息
     */
    ScheduleJobDTO getJobInfo(Long id);
}
