/*
 * Declares the customer-manager query endpoints as one Spring-mapped interface. They cover lookups
 * of one manager by id or of managers by role code, and paged lists of managers and of the
 * merchants and agents under a manager. They also cover switch lists for merchants, direct agents,
 * sub-agents and managers, and chart or count data for pie views and statistics. Each method takes
 * at most one request or condition object and returns a DTO, a list or a PagingResult page. The
 * interface holds no state, so calls need no particular order, and only
 * searchCustomerServiceAgentStatistics takes no argument.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerSearchAgentCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerSearchMerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceAgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerSearchAgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerSearchMerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerShiftListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagetListTransformDTO;
import com.brivitra.agent.promote.ddd.query.request.ManagerQryAgidmanageridRequest;
import com.brivitra.agent.promote.ddd.query.request.ManagerQrymanageridRequest;
import com.brivitra.agent.promote.ddd.query.request.ManagerQrymanagerlistRequest;
import com.brivitra.agent.promote.ddd.query.request.ManagerQueryCodeRequest;
import com.brivitra.agent.promote.ddd.query.request.ManagerQuerymanageridRequest;
import com.brivitra.agent.promote.ddd.query.request.QueryForListByManagerReq;
import com.brivitra.agent.promote.ddd.query.request.QueryForListReq;
import com.brivitra.agent.promote.ddd.query.request.QueryForMapByUserReq;
import com.brivitra.commons.page.PagingResult;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Spring joins this prefix with each method's value, so getManagerInfoByManagerId answers at
 * /business-manager-query/get-manager-info-by-managerid, and every method here is bound to POST
 * only. Paged endpoints return PagingResult, while list endpoints return whole lists. queryForList
 * and queryForListByManagerId declare a raw List, so callers cast the elements themselves. The
 * four shift-list methods all return List<ManagerShiftListDTO>, but searchManagerShiftLis alone
 * takes ManagerQryAgidmanageridRequest instead of ManagerQrymanageridRequest.
 */
@RequestMapping("/business-manager-query")
public interface ManagerQuery {

    /**
     * 查询客户经理信息，通过management表的主键
     * @param request
     * @return
     */
    @RequestMapping(value = "/get-manager-info-by-managerid",method = RequestMethod.POST)
    ManagerInfoDTO getManagerInfoByManagerId(ManagerQuerymanageridRequest request);

    /**
     * 查询客户经理信息，通过角色值
     * @param request
     * @return
     */
    @RequestMapping(value = "/get-manager-list-by-role-code",method = RequestMethod.POST)
    List<ManagerInfoDTO> getManagerListByRoleCode(ManagerQueryCodeRequest request);

    /**
     * 根据登陆人的ID，查询当前登陆人下的所有客户经理
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-self-manager-list",method = RequestMethod.POST)
    PagingResult<ManagetListTransformDTO> searchSelfManagerList(ManagerQrymanagerlistRequest request);

    /**
     * 查询客户经理下的商户切换列表
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-merchant-shift-lis",method = RequestMethod.POST)
    List<ManagerShiftListDTO> searchMerchantShiftLis(ManagerQrymanageridRequest request);

    /**
     * 查询客户经理下直属代理商切换列表
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-agent-shift-lis",method = RequestMethod.POST)
    List<ManagerShiftListDTO> searchAgentShiftLis(ManagerQrymanageridRequest request);

    /**
     * 查询客户经理下所有的子代切换列表
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-sub-agent-shift-lis",method = RequestMethod.POST)
    List<ManagerShiftListDTO> searchSubAgentShiftLis(ManagerQrymanageridRequest request);

    /**
     * 查询客户经理下的客户经理切换列表
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-manager-shift-lis",method = RequestMethod.POST)
    List<ManagerShiftListDTO> searchManagerShiftLis(ManagerQryAgidmanageridRequest request);

    /**
     * 根据表主键查询当前客户经理下商户
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-merchant-by-managerid",method = RequestMethod.POST)
    PagingResult<ManagerSearchMerchantDTO> searchMerchantByManagerId(ManagerSearchMerchantCondition condition);

    /**
     * 根据表主键查询当前客户经理下代理商
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-agent-by-managerid",method = RequestMethod.POST)
    PagingResult<ManagerSearchAgentDTO> searchAgentByManagerId(ManagerSearchAgentCondition condition);

    //客户经理管理 -- 商户-饼图
    @RequestMapping(value = "/search-manager-pie",method = RequestMethod.POST)
    List<ManagerPieDTO> searchManagerPie(ManagerQrymanageridRequest request);

    //客户管理中心
    @RequestMapping(value = "/search-customer-service-agent-statistics",method = RequestMethod.POST)
    List<CustomerServiceAgentStatisticsDTO> searchCustomerServiceAgentStatistics();

    //首页 -- 商户 -- 饼图
    @RequestMapping(value = "/manager-pie",method = RequestMethod.POST)
    List<ManagerPieDTO> managerPie(IndexQueryCondition condition);

    //查询所有代理商旗下的商户数
    @RequestMapping(value = "/get-merchant-num-by-sub-agent",method = RequestMethod.POST)
    List<ManagerPieDTO> getMerchantNumBySubAgent(IndexQueryCondition condition);





    //获取login下拉框需要的管理器列表
    @RequestMapping(value = "/get-list-map",method = RequestMethod.POST)
    List queryForList(QueryForListReq condition);

    //获取login下拉框需要的管理器列表
    @RequestMapping(value = "/get-list-managerid",method = RequestMethod.POST)
    List queryForListByManagerId(QueryForListByManagerReq condition);

    /**
     * Returns a raw Map with no declared key or value types, so the caller casts each entry
     * itself. It is the only method in this interface that returns a map, and it takes its own
     * QueryForMapByUserReq rather than a shared condition object.
     */
    @RequestMapping(value = "/query-for-map-byuserid",method = RequestMethod.POST)
    Map queryForMapByUserId(QueryForMapByUserReq condition);


}
