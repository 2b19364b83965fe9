package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.ScheduleJobQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * 定时任务查询client
 */
@FeignClient(value = "agent-business")
public interface ScheduleJobQueryClient extends ScheduleJobQuery {
}
