package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignMyBankMerchant;
import com.brivitra.partner.platform.model.InSignMyBankMerchantExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignMyBankMerchantMapper (table `sign_my_bank_merchant`).
 */
public interface InSignMyBankMerchantMapper {
    int countByExample(InSignMyBankMerchantExample example);
    int insertSelective(InSignMyBankMerchant record);
    List<InSignMyBankMerchant> selectByExample(InSignMyBankMerchantExample example);
    InSignMyBankMerchant selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignMyBankMerchant record);
}
