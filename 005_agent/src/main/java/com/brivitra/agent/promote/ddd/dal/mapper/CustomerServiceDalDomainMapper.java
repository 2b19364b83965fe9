package com.brivitra.agent.promote.ddd.dal.mapper;

import java.util.Map;

/**
 * Mybatis mapper
 * 
 */
public interface CustomerServiceDalDomainMapper {
    /**
     * 代理商停用后，修改经理归属的代理商为系统管理员
     * @param paramMap
     */
    void updateCustomerOfAgentByCancel(Map<String,Object> paramMap);
}
