/*
 * Work-record filters by manager id, company name and phone. It extends the partner platform
 * QueryCondition, not the commons one that the material, message and notice conditions use.
 */
package com.brivitra.agent.business.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * RecordQueryCondition.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RecordQueryCondition extends QueryCondition {
    private Long managerId;
    private String companyName;
    private String mobilePhone;
}
