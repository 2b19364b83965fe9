/*
 * Reads schedule job records through the mapper, with a paged search that counts matches before
 * loading them and a single-record lookup by id.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobDTO;
import com.brivitra.agent.system.ddd.dal.mapper.ScheduleJobDalMapper;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScheduleJobQuery {

    @Autowired
    private ScheduleJobDalMapper scheduleJobDalMapper;

    public PagingResult<ScheduleJobDTO> searchJobList(ScheduleJobCondition scheduleJobCondition){
        PagingResult<ScheduleJobDTO> pagingResult = new PagingResult<>();
        Integer totalCount = scheduleJobDalMapper.searchJobCount(scheduleJobCondition);
        // When the count is zero the list query is not run, and the returned result keeps its
        // default total and items; one condition object drives both queries.
        if(totalCount>0){
            pagingResult.setTotal(totalCount);
            List<ScheduleJobDTO> jobList = scheduleJobDalMapper.searchJobList(scheduleJobCondition);
            pagingResult.setItems(jobList);
        }
        return pagingResult;
    }

    /**
     * Passes the id straight to the mapper and returns its result unchanged.
     */
    public ScheduleJobDTO getJobInfo(Long id){
        return scheduleJobDalMapper.getJobInfo(id);
    }

}
