/*
 * Declares one POST endpoint under /business-operation-log-query that pages operation-log records,
 * filtered by an OperationLogCondition.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.condition.OperationLogCondition;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.partner.platform.model.InOperationLog;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <p>
 * 操作日志
 * </p>
 */
@RequestMapping("/business-operation-log-query")
public interface OperationLogQuery {

    /**
     * Returns InOperationLog entities from the partner platform model package directly rather than
     * a DTO from this module's dal.dto package.
     */
    @RequestMapping(value = "/search-all-application-list", method = RequestMethod.POST)
    PagingResult<InOperationLog> searchAllapplicationList(OperationLogCondition condition);
}
