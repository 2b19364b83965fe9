package com.brivitra.partner.platform.dao;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignLklPolyMerchantMapper.
 */
public interface InSignLklPolyMerchantMapper {
}
