package com.brivitra.agent.openapp.ddd.query.feignclient;

import com.brivitra.agent.openapp.ddd.query.TigerApplicationQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * 查询虎门应用
 */
@FeignClient(value = "agent-business")
public interface TigerApplicationQueryClient extends TigerApplicationQuery {

}
