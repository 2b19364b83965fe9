package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantComponent;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantComponentMapper (table `merchant_component`).
 */
public interface InMerchantComponentMapper {
    int insertSelective(InMerchantComponent record);
    int updateByPrimaryKeySelective(InMerchantComponent record);
}
