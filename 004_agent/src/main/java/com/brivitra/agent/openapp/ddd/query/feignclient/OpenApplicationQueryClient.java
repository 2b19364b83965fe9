package com.brivitra.agent.openapp.ddd.query.feignclient;

import com.brivitra.agent.openapp.ddd.query.OpenApplicationQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * 应用列表查询模块
 */
@FeignClient("agent-business")
public interface OpenApplicationQueryClient extends OpenApplicationQuery {
}
