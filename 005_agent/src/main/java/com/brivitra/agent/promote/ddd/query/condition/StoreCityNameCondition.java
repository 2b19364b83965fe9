/*
 * Subclass of QueryCondition with no fields of its own; Lombok adds an empty constructor.
 */
package com.brivitra.agent.promote.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class StoreCityNameCondition extends QueryCondition {
}
