/*
 * Extends InWorkLoggingMapper with work-log queries: two count and list pairs over
 * RecordQueryCondition (all customer-service records, and the caller's own plus subordinates'
 * records), a RecordDTO detail by id, and the agent list recorded against a record id. The
 * conditions are passed without @Param, so MyBatis lets their properties be referenced by bare
 * name.
 */
package com.brivitra.agent.business.ddd.dal.mapper;

import com.brivitra.agent.business.ddd.dal.condition.RecordQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.RecordAgentListDTO;
import com.brivitra.agent.business.ddd.dal.dto.RecordDTO;
import com.brivitra.partner.platform.dao.InWorkLoggingMapper;

import java.util.List;

public interface WorkLoggingDalMapper extends InWorkLoggingMapper{

    /**
     * 查询是客服工作日志
     */
    int countCustomerRecordAll(RecordQueryCondition recordQueryCondition);

    List<RecordDTO> searchCustomerRecordAll(RecordQueryCondition recordQueryCondition);

    /**
     * 查询是自己和下级工作日志
     */
    int countCustomerRecordSelf(RecordQueryCondition recordQueryCondition);

    List<RecordDTO> searchCustomerRecordSelf(RecordQueryCondition recordQueryCondition);

    /**
     * 客服工作记录详情功能
     */
    RecordDTO info(Long id);

    /**
     * 客服工作记录详情页面的录入的运营商列表
     */
    List<RecordAgentListDTO> customerServiceCancel(Long id);
}
