package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantUser;
import com.brivitra.partner.platform.model.InMerchantUserExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantUserMapper (table `merchant_user`).
 */
public interface InMerchantUserMapper {
    int insertSelective(InMerchantUser record);
    List<InMerchantUser> selectByExample(InMerchantUserExample example);
    InMerchantUser selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InMerchantUser record);
}
