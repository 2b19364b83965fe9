package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InWxMerchantRegion;
import com.brivitra.partner.platform.model.InWxMerchantRegionExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InWxMerchantRegionMapper (table `wx_merchant_region`).
 */
public interface InWxMerchantRegionMapper {
    List<InWxMerchantRegion> selectByExample(InWxMerchantRegionExample example);
    InWxMerchantRegion selectByPrimaryKey(Integer id);
}
