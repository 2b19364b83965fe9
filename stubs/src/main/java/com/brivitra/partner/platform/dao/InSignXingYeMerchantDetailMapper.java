package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignXingYeMerchantDetail;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignXingYeMerchantDetailMapper (table `sign_xing_ye_merchant_detail`).
 */
public interface InSignXingYeMerchantDetailMapper {
    int deleteByPrimaryKey(Long id);
    InSignXingYeMerchantDetail selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignXingYeMerchantDetail record);
}
