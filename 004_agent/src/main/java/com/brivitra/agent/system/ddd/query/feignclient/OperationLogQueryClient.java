package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.OperationLogQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 操作日志
 * </p>
 */
@FeignClient("agent-business")
public interface OperationLogQueryClient extends OperationLogQuery {
}
