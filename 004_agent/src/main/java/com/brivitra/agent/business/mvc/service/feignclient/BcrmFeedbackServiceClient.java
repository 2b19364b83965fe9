package com.brivitra.agent.business.mvc.service.feignclient;

import com.brivitra.agent.business.mvc.service.BcrmFeedbackService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * 客户反馈feign接口
 */
@FeignClient("agent-business")
public interface BcrmFeedbackServiceClient extends BcrmFeedbackService {
}
