/*
 * Filters messages by manager id on top of the commons QueryCondition; equals and hashCode skip
 * the inherited fields.
 */
package com.brivitra.agent.business.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * MessageCondition.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MessageCondition extends QueryCondition {
    private Long managerId;
}
