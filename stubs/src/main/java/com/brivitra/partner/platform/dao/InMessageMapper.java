package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMessage;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMessageMapper (table `message`).
 */
public interface InMessageMapper {
    int insertSelective(InMessage record);
    InMessage selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InMessage record);
}
