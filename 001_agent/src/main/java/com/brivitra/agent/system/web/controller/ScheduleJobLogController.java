/*
 * Serves a single paged endpoint at /task/timer/log that lists run-log entries for scheduled jobs,
 * guarded by @Login and @Permissions("10002"). The request is turned into a
 * ScheduleJobLogCondition, passed to ScheduleJobLogQuery, and each returned DTO is copied into a
 * response item. The converted list comes back inside a paged response built from the request's
 * page.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobLogCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobLogDTO;
import com.brivitra.agent.system.ddd.query.ScheduleJobLogQuery;
import com.brivitra.agent.system.web.request.ScheduleJobLogQueryRequest;
import com.brivitra.agent.system.web.response.ScheduleJobLogResponse;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/task/timer")
public class ScheduleJobLogController extends BaseController {

    @Autowired
    private ScheduleJobLogQuery scheduleJobLogQuery;

    /**
     * 定时任务日志列表
     */
    @RequestMapping(value = "/log", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("10002")
    public Response searchList(@RequestBody ScheduleJobLogQueryRequest request) {
        ScheduleJobLogCondition scheduleJobLogCondition = getCondition(request);
        final PagingResult<ScheduleJobLogDTO> pagingResult = scheduleJobLogQuery.searchJobLogList(scheduleJobLogCondition);
        // Besides the flat field copy, the callback groups jobGroup and jobName from each DTO into
        // a nested ScheduleJob object on the response item.
        List<ScheduleJobLogResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(),
                ScheduleJobLogResponse.class, (info, resp) -> {
                    // A fresh nested object is made per item, so no two log entries share one.
                    ScheduleJobLogResponse.ScheduleJob scheduleJob = new ScheduleJobLogResponse.ScheduleJob();
                    scheduleJob.setJobGroup(info.getJobGroup());
                    scheduleJob.setJobName(info.getJobName());
                    resp.setScheduleJob(scheduleJob);
                });

        // The page from the request and the paging result go into the response, with the items
        // under the key "records".
        return ResponseUtils.successPage(request.getPage(), pagingResult, "records", respList);
    }

    /**
     * 封装查询条件
     */
    private ScheduleJobLogCondition getCondition(ScheduleJobLogQueryRequest request) {
        // The filter fields are copied first and the page settings second, so copyPage's values
        // stand for any paging field both calls set.
        ScheduleJobLogCondition condition = new ScheduleJobLogCondition();
        BeanUtils.convertBean(request, condition, null);
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }
}
