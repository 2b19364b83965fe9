package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InFeeRateSettingLog;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InFeeRateSettingLogMapper (table `fee_rate_setting_log`).
 */
public interface InFeeRateSettingLogMapper {
    int insertSelective(InFeeRateSettingLog record);
}
