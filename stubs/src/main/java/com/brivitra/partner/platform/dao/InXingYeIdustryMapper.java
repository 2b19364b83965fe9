package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InXingYeIdustry;
import com.brivitra.partner.platform.model.InXingYeIdustryExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InXingYeIdustryMapper (table `xing_ye_idustry`).
 */
public interface InXingYeIdustryMapper {
    List<InXingYeIdustry> selectByExample(InXingYeIdustryExample example);
}
