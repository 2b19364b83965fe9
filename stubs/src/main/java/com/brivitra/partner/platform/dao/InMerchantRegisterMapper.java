package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantRegister;
import com.brivitra.partner.platform.model.InMerchantRegisterExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantRegisterMapper (table `merchant_register`).
 */
public interface InMerchantRegisterMapper {
    List<InMerchantRegister> selectByExample(InMerchantRegisterExample example);
    InMerchantRegister selectByPrimaryKey(Long id);
    int updateByPrimaryKey(InMerchantRegister record);
    int updateByPrimaryKeySelective(InMerchantRegister record);
}
