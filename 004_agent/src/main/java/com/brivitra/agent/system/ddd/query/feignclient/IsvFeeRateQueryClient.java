package com.brivitra.agent.system.ddd.query.feignclient;

import com.brivitra.agent.system.ddd.query.IsvFeeRateQuery;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * <p>
 * 查询费率
 * </p>
 */
@FeignClient(value = "agent-business")
public interface IsvFeeRateQueryClient extends IsvFeeRateQuery {
}
