package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignLBFMerchant;
import com.brivitra.partner.platform.model.InSignLBFMerchantExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignLBFMerchantMapper (table `sign_lbf_merchant`).
 */
public interface InSignLBFMerchantMapper {
    int deleteByPrimaryKey(Long id);
    int insertSelective(InSignLBFMerchant record);
    List<InSignLBFMerchant> selectByExample(InSignLBFMerchantExample example);
    InSignLBFMerchant selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignLBFMerchant record);
}
