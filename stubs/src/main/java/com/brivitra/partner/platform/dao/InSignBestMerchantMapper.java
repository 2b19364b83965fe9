package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignBestMerchant;
import com.brivitra.partner.platform.model.InSignBestMerchantExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignBestMerchantMapper (table `sign_best_merchant`).
 */
public interface InSignBestMerchantMapper {
    int insertSelective(InSignBestMerchant record);
    List<InSignBestMerchant> selectByExample(InSignBestMerchantExample example);
    InSignBestMerchant selectByPrimaryKey(Long id);
    int updateByPrimaryKey(InSignBestMerchant record);
    int updateByPrimaryKeySelective(InSignBestMerchant record);
}
