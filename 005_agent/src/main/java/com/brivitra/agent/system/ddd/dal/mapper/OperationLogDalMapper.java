/*
 * Declares the operation-log queries: a list of log rows and a total count, both filtered by the
 * same OperationLogCondition.
 */
package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.condition.OperationLogCondition;
import com.brivitra.agent.system.ddd.dal.dto.OperationLogDTO;

import java.util.List;

public interface OperationLogDalMapper {

    /**
     * 获取操作日志记录列表
     *
     * @param condition 查询条件
     */
    List<OperationLogDTO> searchLogList(OperationLogCondition condition);

    /**
     * 操作日志总数
     * @param condition 查询条件
     */
    int searchLogCount(OperationLogCondition condition);
}
