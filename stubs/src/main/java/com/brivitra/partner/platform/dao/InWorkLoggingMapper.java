package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InWorkLogging;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InWorkLoggingMapper (table `work_logging`).
 */
public interface InWorkLoggingMapper {
    int insertSelective(InWorkLogging record);
    int updateByPrimaryKeySelective(InWorkLogging record);
}
