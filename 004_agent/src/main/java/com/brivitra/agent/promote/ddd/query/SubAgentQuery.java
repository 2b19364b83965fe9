/*
 * Declares sub-agent list and detail endpoints for three caller roles: facilitator, agent (split
 * into high and normal variants) and customer service. The facilitator and customer-service list
 * methods all filter with the shared SubAgentCondition. The agent methods and the facilitator
 * detail method each take their own request type. Lists come back as PagingResult<SubAgentDTO> and
 * details as a single SubAgentDTO. All routes are POST under one prefix and share no state, so
 * they can be called in any order.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCondition;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO;
import com.brivitra.agent.promote.ddd.query.request.SearchAllAgentlistAgentNormalRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchAllSubAgentListRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchAuditSubAgentDTOListForAgentHighRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchAuditSubAgentDTOListForAgentNormalRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchSignedSubAgentDTOListForAgentHighRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchSignedSubAgentDTOListForAgentNormalRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchSubAgentDTODetailForAgentRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchSubAgentDTODetailForFacilitatorRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchSubAgentForAgentHighRequest;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Joined to each path below. Several paths differ only by a hyphen:
 * search-all-subagent-list-forcustomer-service and search-all-subagent-list-for-customer-service
 * are distinct routes with identical parameter and return types. Respelling either one to match
 * the other would make the two mappings collide.
 */
@RequestMapping(value = "/business-subagent-query")
public interface SubAgentQuery {

    /*
    *服务商端代理商管理-代理商列表
     */
    @RequestMapping(value = "/search-all-subagent-list-for-facilitator", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAllSubAgentListForFacilitator(SubAgentCondition condition);

    /*
   *服务商端代理商审核-代理商信息
    */
    @RequestMapping(value = "/search-subagent-detail-for-facilitator", method = RequestMethod.POST)
    SubAgentDTO searchSubAgentDTODetailForFacilitator(SearchSubAgentDTODetailForFacilitatorRequest source);

    /**
     * 服务商端查询所有已签约二级代理商列表
     * @return
     */
    @RequestMapping(value = "/search-sign-subagent-list-for-facilitator", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForFacilitator(SubAgentCondition condition);

    /**
     * 服务商端查看待签约二级代理列表
     * @return
     */
    @RequestMapping(value = "/search-subagent-list-forfacilitator", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForFacilitator(SubAgentCondition condition);

    /*
    *获取全部二级代理商列表
     */
    @RequestMapping(value = "/search-all-subagent-listforagent", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAllSubAgentListForAgent(SearchAllSubAgentListRequest request);

    /*
    *获取下级代理商列表
     */
    @RequestMapping(value = "/search-all-subagent-list-foragenthigh", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAllSubAgentListForAgentHigh(SearchSubAgentForAgentHighRequest request);

    /*
    *获取全部二级代理商列表
     */
    @RequestMapping(value = "/search-all-subagent-list-foragentnormal", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAllSubAgentListForAgentNormal(SearchAllAgentlistAgentNormalRequest request);


    /*
    *获取二级代理商详情
     */
    @RequestMapping(value = "/search-sub-agent-detail-foragent", method = RequestMethod.POST)
    SubAgentDTO searchSubAgentDTODetailForAgent(SearchSubAgentDTODetailForAgentRequest request);

    /**
     * Signed-list route for the high agent variant. Its normal counterpart below has the same
     * return type but a separate request type, so the two inputs can carry different filters
     * without affecting each other.
     */
    @RequestMapping(value = "/search-sign-subagent-list-foragenthigh", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForAgentHigh(SearchSignedSubAgentDTOListForAgentHighRequest request);

    /**
     * Normal-variant signed list. The facilitator and customer-service signed lists reach the same
     * PagingResult<SubAgentDTO> from SubAgentCondition, while this one uses a dedicated request.
     */
    @RequestMapping(value = "/search-sign-subagent-list-foragentnormal", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForAgentNormal(SearchSignedSubAgentDTOListForAgentNormalRequest request);

    /**
     * Audit list for the high variant, paired with searchAuditSubAgentDTOListForAgentNormal below
     * in the same way the two signed lists are paired above it.
     */
    @RequestMapping(value = "/search-audit-subagent-list-foragenthigh", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForAgentHigh(SearchAuditSubAgentDTOListForAgentHighRequest request);

    /**
     * The path ends in foragent-normal, hyphenated, while the other normal-variant routes end in
     * foragentnormal; clients must match each string exactly, because Spring compares the path
     * text, not the method name.
     */
    @RequestMapping(value = "/search-audit-subagent-list-foragent-normal", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForAgentNormal(SearchAuditSubAgentDTOListForAgentNormalRequest request);

    /**
     * 客服端查询所有二级代理商列表
     * @return
     */
    @RequestMapping(value = "/search-all-subagent-list-forcustomer-service", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAllSubAgentListForCustomerService(SubAgentCondition condition);

    /**
     * 客服端查询所有二级代理列表
     * @return
     */
    @RequestMapping(value = "/search-all-subagent-list-for-customer-service", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAllSubAgentDTOListForCustomerService(SubAgentCondition condition);

    /**
     * 客服端查询已签约二级代理商列表
     * @return
     */
    @RequestMapping(value = "/search-signed-subagent-list-for-customer-service", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForCustomerService(SubAgentCondition condition);

    /**
     * 客服端查看待签约二级代理列表
     * @return
     */
    @RequestMapping(value = "/search-audit-subagent-list-customer-service", method = RequestMethod.POST)
    PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForCustomerService(SubAgentCondition condition);

}
