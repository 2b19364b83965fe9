/*
 * Declares a single POST endpoint under /business-schedule-job-log-query that pages scheduled-job
 * log rows as ScheduleJobLogDTO, filtered by a ScheduleJobLogCondition.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobLogCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobLogDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-schedule-job-log-query")
public interface ScheduleJobLogQuery {


    /**
     * Uses the partner platform PagingResult, not the commons page type used by the Alipay,
     * WeChat, level and operation-log queries.
     */
    @RequestMapping(value = "/search-job-log-list", method = RequestMethod.POST)
    PagingResult<ScheduleJobLogDTO> searchJobLogList(ScheduleJobLogCondition condition);
}
