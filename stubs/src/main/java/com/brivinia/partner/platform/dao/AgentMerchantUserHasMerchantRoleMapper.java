package com.brivinia.partner.platform.dao;

import com.brivinia.partner.platform.model.AgentMerchantUserHasMerchantRoleKey;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper AgentMerchantUserHasMerchantRoleMapper (table `merchant_user_has_merchant_role`).
 */
public interface AgentMerchantUserHasMerchantRoleMapper {
    int insertSelective(AgentMerchantUserHasMerchantRoleKey record);
}
