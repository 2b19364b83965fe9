/*
 * Filters by id and name on top of the partner platform QueryCondition; equals and hashCode ignore
 * the inherited fields.
 */
package com.brivitra.agent.openapp.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * AppOpenApplicationCondition.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AppOpenApplicationCondition extends QueryCondition {
    private Long id;
    private String name;
}
