/*
 * Serves the scheduled-job admin screens under /task/timer: paged listing, single-job lookup, add,
 * edit, state operations and immediate runs. Reads go through ScheduleJobQuery and changes through
 * ScheduleJobApplication, so the controller itself keeps no state between requests. Each handler
 * copies its request body into a condition or command object with BeanUtils.convertBean before
 * delegating, and the write handlers return an empty success response once the application call
 * returns. Every endpoint carries @Login and the same @Permissions("10001") code, so one
 * permission covers both viewing and changing jobs.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.system.ddd.application.ScheduleJobApplication;
import com.brivitra.agent.system.ddd.application.command.ScheduleJobCommand;
import com.brivitra.agent.system.ddd.application.command.ScheduleJobOperateCommand;
import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobDTO;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobOP;
import com.brivitra.agent.system.ddd.query.ScheduleJobQuery;
import com.brivitra.agent.system.web.request.ScheduleJobOperateRequest;
import com.brivitra.agent.system.web.request.ScheduleJobQueryRequest;
import com.brivitra.agent.system.web.request.ScheduleJobRequest;
import com.brivitra.agent.system.web.response.ScheduleJobInfoResponse;
import com.brivitra.agent.system.web.response.ScheduleJobResponse;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/task")
public class ScheduleJobController extends BaseController {

    @Autowired
    private ScheduleJobQuery scheduleJobQuery;
    @Autowired
    private ScheduleJobApplication scheduleJobApplication;

    /**
     * 定时任务列表
     */
    @RequestMapping(value = "/timer", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("10001")
    public Response searchList(@RequestBody ScheduleJobQueryRequest request) {
        // Builds the query condition from the request's filter fields plus its page settings.
        ScheduleJobCondition scheduleJobCondition = getCondition(request);
        final PagingResult<ScheduleJobDTO> pagingResult = scheduleJobQuery.searchJobList(scheduleJobCondition);
        // The mapping callback is empty, so each response item holds only what BeanUtils copies
        // from the matching DTO.
        List<ScheduleJobResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(), ScheduleJobResponse.class,
                (info, resp) -> {
                });
        // The page from the request and the paging result go into the paged response, with the
        // converted list under the key "records".
        return ResponseUtils.successPage(request.getPage(), pagingResult, "records", respList);
    }

    /**
     * 查看定时任务
     */
    @RequestMapping(value = "/timer/{id}")
    @Login
    @Permissions("10001")
    public Response getJobInfo(@PathVariable("id") Long id) {
        // The response object is created first and then filled from the DTO, which keeps it out of
        // the DTO type.
        ScheduleJobInfoResponse scheduleJobInfoResponse = new ScheduleJobInfoResponse();

        ScheduleJobDTO scheduleJobDTO = scheduleJobQuery.getJobInfo(id);
        // The third argument is null, so no extra mapping step runs after the field copy.
        BeanUtils.convertBean(scheduleJobDTO, scheduleJobInfoResponse, null);

        return ResponseUtils.success(scheduleJobInfoResponse);
    }

    /**
     * 编辑定时任务
     */
    @RequestMapping(value = "/timer/edit")
    @Login
    @Permissions("10001")
    public Response editScheduleJob(@RequestBody ScheduleJobRequest scheduleJobRequest) {
        // Edit and add take the same request and command types and differ only in the application
        // method called.
        ScheduleJobCommand scheduleJobCommand = new ScheduleJobCommand();
        BeanUtils.convertBean(scheduleJobRequest, scheduleJobCommand);
        scheduleJobApplication.editScheduleJob(scheduleJobCommand);

        return ResponseUtils.success();
    }

    /**
     * 添加定时任务
     */
    @RequestMapping(value = "/timer/add")
    @Login
    @Permissions("10001")
    public Response addScheduleJob(@RequestBody ScheduleJobRequest scheduleJobRequest) {
        // The command is built the same way as in editScheduleJob.
        ScheduleJobCommand scheduleJobCommand = new ScheduleJobCommand();
        BeanUtils.convertBean(scheduleJobRequest, scheduleJobCommand);
        scheduleJobApplication.addScheduleJob(scheduleJobCommand);

        return ResponseUtils.success();
    }

    /**
     * 操作定时任务
     */
    @RequestMapping(value = "/timer/operate")
    @Login
    @Permissions("10001")
    public Response operateScheduleJob(@RequestBody ScheduleJobOperateRequest request) {
        // The request carries the job id and an operation type string, both copied into the
        // operate command.
        ScheduleJobOperateCommand operate = new ScheduleJobOperateCommand();
        BeanUtils.convertBean(request, operate);
        scheduleJobApplication.operateScheduleJob(operate);

        return ResponseUtils.success();
    }

    /**
     * 立即执行
     */
    @RequestMapping(value = "/timer/runnow")
    @Login
    @Permissions("10001")
    public Response runnowScheduleJob(@RequestBody ScheduleJobOP op) {
        // The body binds straight to the domain ScheduleJobOP with no separate request or command
        // object.
        scheduleJobApplication.runnowScheduleJob(op);
        return ResponseUtils.success();
    }

    /**
     * 封装查询条件
     */
    private ScheduleJobCondition getCondition(ScheduleJobQueryRequest request) {
        // Shared by searchList: the request fields are copied first, then paging is applied.
        ScheduleJobCondition condition = new ScheduleJobCondition();
        BeanUtils.convertBean(request, condition, null);
        // Because copyPage runs after convertBean, its values win for any paging field both calls
        // set.
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }
}
