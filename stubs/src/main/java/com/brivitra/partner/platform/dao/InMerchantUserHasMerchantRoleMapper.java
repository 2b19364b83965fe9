package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantUserHasMerchantRoleExample;
import com.brivitra.partner.platform.model.InMerchantUserHasMerchantRoleKey;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantUserHasMerchantRoleMapper (table `merchant_user_has_merchant_role`).
 */
public interface InMerchantUserHasMerchantRoleMapper {
    int insertSelective(InMerchantUserHasMerchantRoleKey record);
    int deleteByExample(InMerchantUserHasMerchantRoleExample example);
}
