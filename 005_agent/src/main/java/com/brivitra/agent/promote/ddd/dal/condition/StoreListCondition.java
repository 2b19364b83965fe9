/*
 * Declares no fields of its own, so it uses only what it inherits from QueryCondition.
 */
package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class StoreListCondition extends QueryCondition {
}
