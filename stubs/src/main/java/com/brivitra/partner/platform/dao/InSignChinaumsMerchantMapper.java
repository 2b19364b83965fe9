package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignChinaumsMerchant;
import com.brivitra.partner.platform.model.InSignChinaumsMerchantExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignChinaumsMerchantMapper (table `sign_chinaums_merchant`).
 */
public interface InSignChinaumsMerchantMapper {
    int insert(InSignChinaumsMerchant record);
    List<InSignChinaumsMerchant> selectByExample(InSignChinaumsMerchantExample example);
    InSignChinaumsMerchant selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignChinaumsMerchant record);
}
