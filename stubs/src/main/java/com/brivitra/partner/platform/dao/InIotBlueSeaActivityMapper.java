package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InIotBlueSeaActivity;
import com.brivitra.partner.platform.model.InIotBlueSeaActivityExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InIotBlueSeaActivityMapper (table `iot_blue_sea_activity`).
 */
public interface InIotBlueSeaActivityMapper {
    int insertSelective(InIotBlueSeaActivity record);
    List<InIotBlueSeaActivity> selectByExample(InIotBlueSeaActivityExample example);
    InIotBlueSeaActivity selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InIotBlueSeaActivity record);
}
