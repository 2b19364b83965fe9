package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignAliAuthMerchant;
import com.brivitra.partner.platform.model.InSignAliAuthMerchantExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignAliAuthMerchantMapper (table `sign_ali_auth_merchant`).
 */
public interface InSignAliAuthMerchantMapper {
    InSignAliAuthMerchant selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignAliAuthMerchant record);
    List<InSignAliAuthMerchant> selectByExample(InSignAliAuthMerchantExample example);
    int insertSelective(InSignAliAuthMerchant record);
}
