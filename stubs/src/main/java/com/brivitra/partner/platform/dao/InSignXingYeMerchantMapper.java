package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignXingYeMerchant;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignXingYeMerchantMapper (table `sign_xing_ye_merchant`).
 */
public interface InSignXingYeMerchantMapper {
    int deleteByPrimaryKey(Long id);
    InSignXingYeMerchant selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignXingYeMerchant record);
}
