package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignXingYeAccount;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignXingYeAccountMapper (table `sign_xing_ye_account`).
 */
public interface InSignXingYeAccountMapper {
    int deleteByPrimaryKey(Long id);
    InSignXingYeAccount selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignXingYeAccount record);
}
