/*
 * Declares the POST endpoints for Lakala direct-merchant queries: three paged listings and one
 * detail lookup. The listings differ only in request type (a raw condition, an agent-scoped
 * request or a manager-scoped request), and all three return a PagingResult of SignLaCaraListDTO.
 * The detail lookup returns a single SignLaCaraInfoDTO.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.SignLaCaraQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignLaCaraInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignLaCaraListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchByAgentRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchByManagerRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SearchLaCaraDetailInfoRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Each method path is appended to this prefix, so searchAll maps to
 * /mobilepay-sign-lacara-direct-query/search-all. The indirect interface reuses the same sub-paths
 * under its own prefix, and the prefix is what keeps the two apart.
 */
@RequestMapping("/mobilepay-sign-lacara-direct-query")
public interface SignLaCaraDirectQuery {

    /**
     * 分页查询-拉卡拉件直连商户
     *
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-all",method = RequestMethod.POST)
    public PagingResult<SignLaCaraListDTO> searchAll(SignLaCaraQueryCondition condition);

    /**
     * 代理商分页查询自己的商户
     */
    @RequestMapping(value = "/search-by-agent",method = RequestMethod.POST)
    public PagingResult<SignLaCaraListDTO> searchByAgent(SearchByAgentRequest requset);

    /**
     * 总部分页查询所有的商户
     */
    @RequestMapping(value = "/search-by-manager",method = RequestMethod.POST)
    public PagingResult<SignLaCaraListDTO> searchByManager(SearchByManagerRequest requset);

    /**
     * 查询商户信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-lacara-detail-info",method = RequestMethod.POST)
    public SignLaCaraInfoDTO searchLaCaraDetailInfo(SearchLaCaraDetailInfoRequest request);

}
