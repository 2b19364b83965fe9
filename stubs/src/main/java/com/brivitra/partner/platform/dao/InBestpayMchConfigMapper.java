package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InBestpayMchConfig;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InBestpayMchConfigMapper (table `bestpay_mch_config`).
 */
public interface InBestpayMchConfigMapper {
    InBestpayMchConfig selectByPrimaryKey(Long id);
}
