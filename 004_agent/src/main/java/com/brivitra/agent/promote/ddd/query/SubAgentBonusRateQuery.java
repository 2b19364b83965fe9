/*
 * Declares two POST endpoints, each returning a sub-agent bonus rate as a BigDecimal: one for the
 * for-all scope and one for the for-self scope, each with its own request type.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.query.request.QuerySubAgentForAllRequest;
import com.brivitra.agent.promote.ddd.query.request.QuerySubAgentForSelfRequest;

import java.math.BigDecimal;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Prefix for both routes, for example /business-subagent-rate-query/query-by-subagent-forall.
 */
@RequestMapping(value = "/business-subagent-rate-query")
public interface SubAgentBonusRateQuery {

    @RequestMapping(value = "/query-by-subagent-forall", method = RequestMethod.POST)
    BigDecimal queryBySubAgentIdForAll(QuerySubAgentForAllRequest request);

    @RequestMapping(value = "/query-by-subagent-forself", method = RequestMethod.POST)
    BigDecimal queryBySubAgentIdForSelf(QuerySubAgentForSelfRequest request);
}
