/*
 * Adds user name and IP filters to QueryCondition. Because callSuper is false, equals and hashCode
 * ignore the inherited fields, so two conditions that differ only in those fields compare equal.
 */
package com.brivitra.agent.system.ddd.dal.condition;

import com.brivitra.agent.base.web.request.Page;
import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * OperationLogCondition.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OperationLogCondition extends QueryCondition {
    private String userName;
    private String ip;
}
