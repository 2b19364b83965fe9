package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchantFeeRateSetting;
import com.brivitra.partner.platform.model.InMerchantFeeRateSettingExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantFeeRateSettingMapper (table `merchant_fee_rate_setting`).
 */
public interface InMerchantFeeRateSettingMapper {
    InMerchantFeeRateSetting selectByPrimaryKey(Long id);
    int insertSelective(InMerchantFeeRateSetting record);
    int updateByPrimaryKeySelective(InMerchantFeeRateSetting record);
    List<InMerchantFeeRateSetting> selectByExample(InMerchantFeeRateSettingExample example);
}
