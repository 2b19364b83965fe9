package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantUseProduct;
import com.brivitra.partner.platform.model.InMerchantUseProductExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantUseProductMapper (table `merchant_use_product`).
 */
public interface InMerchantUseProductMapper {
    int insert(InMerchantUseProduct record);
    List<InMerchantUseProduct> selectByExample(InMerchantUseProductExample example);
    InMerchantUseProduct selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InMerchantUseProduct record);
}
