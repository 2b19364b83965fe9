package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InXingYeArea;
import com.brivitra.partner.platform.model.InXingYeAreaExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InXingYeAreaMapper (table `xing_ye_area`).
 */
public interface InXingYeAreaMapper {
    List<InXingYeArea> selectByExample(InXingYeAreaExample example);
}
