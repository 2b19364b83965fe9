package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InBestpayMerchantModeConfig;
import com.brivitra.partner.platform.model.InBestpayMerchantModeConfigExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InBestpayMerchantModeConfigMapper (table `bestpay_merchant_mode_config`).
 */
public interface InBestpayMerchantModeConfigMapper {
    int insertSelective(InBestpayMerchantModeConfig record);
    List<InBestpayMerchantModeConfig> selectByExample(InBestpayMerchantModeConfigExample example);
    InBestpayMerchantModeConfig selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InBestpayMerchantModeConfig record);
}
