package com.brivitra.agent.extension.ddd.query.feignclient;

import com.brivitra.agent.extension.ddd.query.ShowConfigureQuery;
import com.brivitra.agent.microservice.AgentBusinessMicroService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * description: 展示配置信息查询接口
 **/
@FeignClient(value = AgentBusinessMicroService.SERVICE_NAME)
public interface ShowConfigQueryClient extends ShowConfigureQuery{

}
