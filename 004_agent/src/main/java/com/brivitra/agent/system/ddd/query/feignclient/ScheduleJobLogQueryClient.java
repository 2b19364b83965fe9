package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.ScheduleJobLogQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * 定时任务日志查询client
 */
@FeignClient(value = "agent-business")
public interface ScheduleJobLogQueryClient extends ScheduleJobLogQuery {
}
