package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InComponentExample (table `component` alias `ic`).
 */
public class InComponentExample extends BaseExample<InComponentExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andParentIdEqualTo(Long value) { addCriterion("ic.`parent_id` =", value, "parentId"); return this; }
    }
}
