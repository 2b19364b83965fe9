package com.brivitra.partner.platform.dao;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InRegionMapper.
 */
public interface InRegionMapper {
}
