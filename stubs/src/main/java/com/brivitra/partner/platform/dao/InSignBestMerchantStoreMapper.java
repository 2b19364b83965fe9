package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignBestMerchantStore;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignBestMerchantStoreMapper (table `sign_best_merchant_store`).
 */
public interface InSignBestMerchantStoreMapper {
    int deleteByPrimaryKey(Long id);
    int insertSelective(InSignBestMerchantStore record);
    InSignBestMerchantStore selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignBestMerchantStore record);
}
