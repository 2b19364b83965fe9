package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InRoleHasComponentExample (table `role_has_component` alias `irhc`).
 */
public class InRoleHasComponentExample extends BaseExample<InRoleHasComponentExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andRoleIdEqualTo(Long value) { addCriterion("irhc.`role_id` =", value, "roleId"); return this; }
        public Criteria andComponentIdEqualTo(Long value) { addCriterion("irhc.`component_id` =", value, "componentId"); return this; }
    }
}
