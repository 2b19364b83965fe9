/*
 * Query condition for extended applications that adds no fields of its own; Jackson leaves out its
 * null properties when serializing.
 */
package com.brivitra.agent.openapp.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class ExtendApplicationCondition extends QueryCondition {



}
