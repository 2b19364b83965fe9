package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InNoticeWithBLOBs;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InNoticeMapper (table `notice`).
 */
public interface InNoticeMapper {
    int deleteByPrimaryKey(Long id);
    int insertSelective(InNoticeWithBLOBs record);
    InNoticeWithBLOBs selectByPrimaryKey(Long id);
    int updateByPrimaryKeyWithBLOBs(InNoticeWithBLOBs record);
}
