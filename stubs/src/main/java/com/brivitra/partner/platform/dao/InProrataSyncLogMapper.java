package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProrataSyncLog;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InProrataSyncLogMapper (table `prorata_sync_log`).
 */
public interface InProrataSyncLogMapper {
    int insertSelective(InProrataSyncLog record);
}
