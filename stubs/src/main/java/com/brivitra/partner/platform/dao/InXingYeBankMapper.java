package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InXingYeBank;
import com.brivitra.partner.platform.model.InXingYeBankExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InXingYeBankMapper (table `xing_ye_bank`).
 */
public interface InXingYeBankMapper {
    List<InXingYeBank> selectByExample(InXingYeBankExample example);
}
