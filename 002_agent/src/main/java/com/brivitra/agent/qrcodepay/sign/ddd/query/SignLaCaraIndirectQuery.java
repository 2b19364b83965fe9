/*
 * Declares the POST endpoints for Lakala indirect-merchant queries, with the same shape as the
 * direct interface: a paged search-all on SignLaCaraQueryCondition, agent and manager paged
 * listings, and a detail lookup that returns SignLaCaraInfoDTO. The agent listing and the manager
 * listing both take SearchByAgentLaRequest, so one request shape serves both scopes.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.SignLaCaraQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignLaCaraInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignLaCaraListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchByAgentLaRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchCaraDetailLaRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Every method path here is appended to this prefix. Sub-paths such as /search-all are the same as
 * in the direct interface, so only this prefix keeps them distinct.
 */
@RequestMapping("/mobilepay-sign-lacara-indirect-query")
public interface SignLaCaraIndirectQuery {
    /**
     * 分页查询-拉卡拉间直连商户
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-all",method = RequestMethod.POST)
    public PagingResult<SignLaCaraListDTO> searchAll(SignLaCaraQueryCondition condition);

    /**
     * 代理商分页查询自己的商户
     */
    @RequestMapping(value = "/search-by-agent",method = RequestMethod.POST)
    PagingResult<SignLaCaraListDTO> searchByAgent(SearchByAgentLaRequest requset);

    /**
     * 总部分页查询所有的商户
     */
    @RequestMapping(value = "/search-by-manager",method = RequestMethod.POST)
    public PagingResult<SignLaCaraListDTO> searchByManager(SearchByAgentLaRequest requset);


    /**
     * 查询商户信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-lacara-detail-info",method = RequestMethod.POST)
    public SignLaCaraInfoDTO searchLaCaraDetailInfo(SearchCaraDetailLaRequest request);
}
