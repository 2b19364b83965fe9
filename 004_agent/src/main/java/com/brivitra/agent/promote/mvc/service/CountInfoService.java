package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.dao.dto.CountInfoResponse;
import com.brivitra.agent.promote.mvc.service.request.TokenRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 首页点昨日当日卡片信息
 *
 */
@RequestMapping("/business-count-info-service")
public interface CountInfoService {

    /**
     * 首页点昨日当日卡片信息
     *
     * @return
     */
    @RequestMapping(value = "/count-info",method = RequestMethod.POST)
    CountInfoResponse countInfo(TokenRequest token);

}
