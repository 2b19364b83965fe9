package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InChinaumsDevice;
import com.brivitra.partner.platform.model.InChinaumsDeviceExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InChinaumsDeviceMapper (table `chinaums_device`).
 */
public interface InChinaumsDeviceMapper {
    int deleteByPrimaryKey(Long id);
    int insert(InChinaumsDevice record);
    List<InChinaumsDevice> selectByExample(InChinaumsDeviceExample example);
    InChinaumsDevice selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InChinaumsDevice record);
}
