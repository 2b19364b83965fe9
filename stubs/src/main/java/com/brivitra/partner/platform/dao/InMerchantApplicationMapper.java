package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantApplication;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantApplicationMapper (table `merchant_application`).
 */
public interface InMerchantApplicationMapper {
    int insertSelective(InMerchantApplication record);
    InMerchantApplication selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InMerchantApplication record);
}
