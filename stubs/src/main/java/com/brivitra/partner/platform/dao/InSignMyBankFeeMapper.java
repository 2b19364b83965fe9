package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignMyBankFee;
import com.brivitra.partner.platform.model.InSignMyBankFeeExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignMyBankFeeMapper (table `sign_my_bank_fee`).
 */
public interface InSignMyBankFeeMapper {
    int insertSelective(InSignMyBankFee record);
    List<InSignMyBankFee> selectByExample(InSignMyBankFeeExample example);
    int updateByPrimaryKeySelective(InSignMyBankFee record);
}
