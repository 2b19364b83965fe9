/*
 * MyBatis binds the update arguments under the names record and example.
 */
package com.brivinia.partner.platform.dao;

import com.brivinia.partner.platform.model.AgentMerchantUser;
import com.brivinia.partner.platform.model.AgentMerchantUserCriteria;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper AgentMerchantUserMapper (table `merchant_user`).
 */
public interface AgentMerchantUserMapper {
    int insertSelective(AgentMerchantUser record);
    List<AgentMerchantUser> selectByExample(AgentMerchantUserCriteria example);
    int updateByExampleSelective(@Param("record") AgentMerchantUser record, @Param("example") AgentMerchantUserCriteria example);
    int updateByPrimaryKeySelective(AgentMerchantUser record);
}
