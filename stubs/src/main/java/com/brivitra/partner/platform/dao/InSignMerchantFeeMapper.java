package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignMerchantFee;
import com.brivitra.partner.platform.model.InSignMerchantFeeExample;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignMerchantFeeMapper (table `sign_merchant_fee`).
 */
public interface InSignMerchantFeeMapper {
    int insertSelective(InSignMerchantFee record);
    List<InSignMerchantFee> selectByExample(InSignMerchantFeeExample example);
    int updateByExampleSelective(@Param("record") InSignMerchantFee record, @Param("example") InSignMerchantFeeExample example);
    int updateByPrimaryKeySelective(InSignMerchantFee record);
}
