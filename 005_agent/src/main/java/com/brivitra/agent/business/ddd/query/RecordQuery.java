/*
 * Reads work records through the work-logging data mapper: all records, a caller's own records,
 * one record's detail and a per-manager list. Both list methods count first and fetch rows only
 * for a positive count. They return the PagingResult from the partner platform package, not the
 * commons one used by the other query classes.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.RecordQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.RecordAgentListDTO;
import com.brivitra.agent.business.ddd.dal.dto.RecordDTO;
import com.brivitra.agent.business.ddd.dal.mapper.WorkLoggingDalMapper;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 工作记录查询
 * </p>
 */
@Service
public class RecordQuery {

    @Autowired
    private WorkLoggingDalMapper workLoggingDalMapper;

    /**
     * 查询所有工作记录
     *
     * @param condition
     * @return
     */
    public PagingResult<RecordDTO> searchAllr(RecordQueryCondition condition) {
        List<RecordDTO> list = new ArrayList<>();
        // The count and the search receive the same condition object.
        Integer totalCount = workLoggingDalMapper.countCustomerRecordAll(condition);
        if (totalCount > 0) {
            list = workLoggingDalMapper.searchCustomerRecordAll(condition);
        }
        // No paging position is set on the result; only total and items are filled, and total is
        // set even when it is zero.
        PagingResult<RecordDTO> pagingResult = new PagingResult<>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(list);
        return pagingResult;
    }

    /**
     * 查询自己的工作记录
     *
     * @param condition
     * @return
     */
    public PagingResult<RecordDTO> searchSelf(RecordQueryCondition condition) {
        List<RecordDTO> list = new ArrayList<>();
        // Same count-then-fetch flow as searchAllr, but with the self-scoped count and search
        // queries.
        Integer totalCount = workLoggingDalMapper.countCustomerRecordSelf(condition);
        if (totalCount > 0) {
            list = workLoggingDalMapper.searchCustomerRecordSelf(condition);
        }
        PagingResult<RecordDTO> pagingResult = new PagingResult<>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(list);
        return pagingResult;
    }

    /**
     * 查看详细信息
     *
     * @param id
     * @return
     */
    public RecordDTO info(Long id) {
        RecordDTO recordDTO =  workLoggingDalMapper.info(id);
        return recordDTO;
    }

    /**
     * 根据客服状态
     * @param managerId
     * @return
     */
    public List<RecordAgentListDTO> customerServiceCancel(Long managerId) {
        // The mapper's list is returned as is, with no paging and no empty check.
        List<RecordAgentListDTO> recordAgentListDTOS = workLoggingDalMapper.customerServiceCancel(managerId);
        return recordAgentListDTOS;
    }
}
