/*
 * Material search filters by name, manager name and type, added to the commons QueryCondition.
 * With callSuper false, equals and hashCode ignore the inherited fields.
 */
package com.brivitra.agent.business.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * MaterialQueryCondition.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MaterialQueryCondition extends QueryCondition {
    private String name;
    private String managerName;
    private String type;
}
