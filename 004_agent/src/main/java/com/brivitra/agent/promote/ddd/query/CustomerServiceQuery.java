package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.CustomerServiceCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceAllDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceShiftListDTO;
import com.brivitra.agent.promote.ddd.query.request.SearchAgentShiftListRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchCustomerInfoRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchCustomerShiftRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 *  客服信息
 */
@RequestMapping("/business-customer-service-query")
public interface CustomerServiceQuery {

    /**
     *  客服列表
     */
    @RequestMapping(value = "/search-customer-list",method = RequestMethod.POST)
    PagingResult<CustomerServiceDTO> searchCustomerList(CustomerServiceCondition condition);

    /** 查询客服详情信息 */
    @RequestMapping(value = "/search-customer-info",method = RequestMethod.POST)
    CustomerServiceDTO searchCustomerInfo(SearchCustomerInfoRequest condition);

    /** 查询排班列表 */
    @RequestMapping(value = "/search-customer-shift-list",method = RequestMethod.POST)
    List<CustomerServiceShiftListDTO> searchCustomerShiftList(SearchCustomerShiftRequest condition);

    /** 查询等级人员排班 */
    @RequestMapping(value = "/search-agent-shift-list",method = RequestMethod.POST)
    List<CustomerServiceShiftListDTO> searchAgentShiftList(SearchAgentShiftListRequest condition);

    /** 查询排班客服*/
    @RequestMapping(value = "/all-search",method = RequestMethod.POST)
    List<CustomerServiceAllDTO> allSearch();

}
