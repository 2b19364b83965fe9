package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantComponentMenuHasProduct;
import com.brivitra.partner.platform.model.InMerchantComponentMenuHasProductExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantComponentMenuHasProductMapper (table `merchant_component_menu_has_product`).
 */
public interface InMerchantComponentMenuHasProductMapper {
    List<InMerchantComponentMenuHasProduct> selectByExample(InMerchantComponentMenuHasProductExample example);
}
