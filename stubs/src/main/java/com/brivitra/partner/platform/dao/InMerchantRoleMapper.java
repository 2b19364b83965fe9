package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantRole;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantRoleMapper (table `merchant_role`).
 */
public interface InMerchantRoleMapper {
    InMerchantRole selectByPrimaryKey(Long id);
    int insertSelective(InMerchantRole record);
    int updateByPrimaryKeySelective(InMerchantRole record);
    int deleteByPrimaryKey(Long id);
}
