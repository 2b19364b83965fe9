package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.query.request.QueryByAgentIdForSelfRequest;
import com.brivitra.agent.promote.ddd.query.request.QueryByAgentIdRequest;

import java.math.BigDecimal;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description :   管理员发布的绑定到W0代理商的分佣比例
 */
@RequestMapping("/business-promote-agent-rate-query")
public interface AgentBonusRateQuery {

    /**
     * 查询所有一级代理商分佣比例
     */
    @RequestMapping(value = "/query-by-agent-id-forall",method = RequestMethod.POST)
    BigDecimal queryByAgentIdForAll(QueryByAgentIdRequest request);

    /**
     * 查询登录的一级代理商分佣比例
     */
    @RequestMapping(value = "/query-by-agent-id-for-self",method = RequestMethod.POST)
    BigDecimal queryByAgentIdForSelf(QueryByAgentIdForSelfRequest request);

}
