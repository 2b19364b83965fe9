package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.dao.dto.SubAgentListInfoResponse;
import com.brivitra.agent.promote.mvc.service.condition.SubAgentQuery;
import com.brivitra.agent.promote.mvc.service.dto.PageResult;
import com.brivitra.agent.promote.mvc.service.request.SubAgentQueryServiceAgentIdRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 下级代理商查询
 *
 */
@RequestMapping("/business-sub-agent-query-service")
public interface SubAgentQueryService {

    /**
     * 查询下级代理商
     *
     * @param subAgentQuery
     * @return
     */
    @RequestMapping(value = "/sub-agent-query",method = RequestMethod.POST)
    PageResult list(SubAgentQuery subAgentQuery);

    /**
     * 下级代理商信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/info",method = RequestMethod.POST)
    SubAgentListInfoResponse info(SubAgentQueryServiceAgentIdRequest request);

}
