/*
 * Filters open applications by name, integer status and display terminal. equals and hashCode
 * cover only these three fields, not the inherited QueryCondition ones.
 */
package com.brivitra.agent.openapp.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * OpenApplicationCondition.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OpenApplicationCondition extends QueryCondition {
    private String name;
    private Integer status;
    private Integer displayTerminal;
}
