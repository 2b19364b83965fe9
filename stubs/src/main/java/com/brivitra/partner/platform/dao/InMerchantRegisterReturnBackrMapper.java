package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantRegisterReturnBackr;
import com.brivitra.partner.platform.model.InMerchantRegisterReturnBackrExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantRegisterReturnBackrMapper (table `merchant_register_return_backr`).
 */
public interface InMerchantRegisterReturnBackrMapper {
    int insertSelective(InMerchantRegisterReturnBackr record);
    List<InMerchantRegisterReturnBackr> selectByExample(InMerchantRegisterReturnBackrExample example);
    int updateByPrimaryKeySelective(InMerchantRegisterReturnBackr record);
}
