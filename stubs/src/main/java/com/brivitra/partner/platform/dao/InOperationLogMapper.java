package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InOperationLog;
import com.brivitra.partner.platform.model.InOperationLogExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InOperationLogMapper (table `operation_log`).
 */
public interface InOperationLogMapper {
    int countByExample(InOperationLogExample example);
    List<InOperationLog> selectByExample(InOperationLogExample example);
}
