/*
 * Notice search filters: published and plat as Byte codes, a title and an integer type. They sit
 * on the commons QueryCondition, and equals and hashCode compare only these four fields.
 */
package com.brivitra.agent.business.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * NoticeQueryCondition.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class NoticeQueryCondition extends QueryCondition {
    private Byte published;
    private Byte plat;
    private String title;
    private Integer type;
}
