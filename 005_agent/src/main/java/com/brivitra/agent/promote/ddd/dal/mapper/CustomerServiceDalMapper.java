package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.CustomerServiceCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceAllDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceShiftListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mybatis mapper
 * 
 */
public interface CustomerServiceDalMapper {

    /**
     * 客服经理列表
     * @param customerServiceCondition
     * @return
     */
    List<CustomerServiceDTO> searchCustomerList(CustomerServiceCondition customerServiceCondition);


    /**
     * 分页查询数量
     * @param customerServiceCondition
     * @return
     */
    int searchCustomerCount(CustomerServiceCondition customerServiceCondition);


    /**
     * 客服经理详情
     * @param customerId
     * @return
     */
    CustomerServiceDTO customerInfo(Long customerId);


    /**
     * 客服经理班次
     * @param customerId
     * @return
     */
    List<CustomerServiceShiftListDTO> searchCustomerShiftList(@Param("customerId") Long customerId);


    /**
     * 代理商班次
     * @param customerId
     * @return
     */
    List<CustomerServiceShiftListDTO> searchAgentShiftList(@Param("customerId") Long customerId);


    /**
     * 获取所有客服经理
     * @return
     */
    List<CustomerServiceAllDTO> allSearch();
}
