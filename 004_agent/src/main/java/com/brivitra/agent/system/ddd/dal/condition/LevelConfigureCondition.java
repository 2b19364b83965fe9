/*
 * Adds no fields or methods to QueryCondition; only the inherited members apply.
 */
package com.brivitra.agent.system.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LevelConfigureCondition extends QueryCondition {
}
