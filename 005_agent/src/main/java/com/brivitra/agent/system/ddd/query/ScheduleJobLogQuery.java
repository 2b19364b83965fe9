/*
 * Serves a paged search of schedule job log records. It first asks the mapper how many rows match
 * the condition, then fetches the rows with that same condition only when the count is positive.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobLogCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobLogDTO;
import com.brivitra.agent.system.ddd.dal.mapper.ScheduleJobLogDalMapper;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScheduleJobLogQuery {

    @Autowired
    private ScheduleJobLogDalMapper scheduleJobLogDalMapper;

    public PagingResult<ScheduleJobLogDTO> searchJobLogList(ScheduleJobLogCondition scheduleJobLogCondition){
        PagingResult<ScheduleJobLogDTO> pagingResult = new PagingResult<>();
        Integer totalCount = scheduleJobLogDalMapper.searchJobLogCount(scheduleJobLogCondition);
        // A zero count skips the list query, so the returned result keeps its default total and
        // items.
        if(totalCount>0){
            pagingResult.setTotal(totalCount);
            List<ScheduleJobLogDTO> jobLogList = scheduleJobLogDalMapper.searchJobLogList(scheduleJobLogCondition);
            pagingResult.setItems(jobLogList);
        }
        return pagingResult;
    }

}
