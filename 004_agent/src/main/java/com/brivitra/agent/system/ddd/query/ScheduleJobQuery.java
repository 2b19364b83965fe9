/*
 * Declares the scheduled-job read endpoints under /business-schedule-job-query. One is a paged job
 * list filtered by a ScheduleJobCondition; the other fetches a single job from a
 * GetJobInfoRequest. Both return ScheduleJobDTO, so list rows and detail share one shape.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobDTO;
import com.brivitra.agent.system.ddd.query.request.GetJobInfoRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-schedule-job-query")
public interface ScheduleJobQuery {

    /**
     * Pages with the partner platform PagingResult, the same type ScheduleJobLogQuery returns.
     */
    @RequestMapping(value = "/search-job-list", method = RequestMethod.POST)
    PagingResult<ScheduleJobDTO> searchJobList(ScheduleJobCondition condition);

    @RequestMapping(value = "/get-job-info", method = RequestMethod.POST)
    ScheduleJobDTO getJobInfo(GetJobInfoRequest request);
}
