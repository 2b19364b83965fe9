package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InLaCaraDevice;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InLaCaraDeviceMapper (table `la_cara_device`).
 */
public interface InLaCaraDeviceMapper {
    int deleteByPrimaryKey(Long id);
    int insert(InLaCaraDevice record);
    InLaCaraDevice selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InLaCaraDevice record);
}
