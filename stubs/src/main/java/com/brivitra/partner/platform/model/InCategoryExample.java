package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InCategoryExample (table `category` alias `ic`).
 */
public class InCategoryExample extends BaseExample<InCategoryExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andFullValueEqualTo(String value) { addCriterion("ic.`full_value` =", value, "fullValue"); return this; }
        public Criteria andLevelEqualTo(Integer value) { addCriterion("ic.`level` =", value, "level"); return this; }
        public Criteria andTypeEqualTo(Integer value) { addCriterion("ic.`type` =", value, "type"); return this; }
        public Criteria andValueEqualTo(String value) { addCriterion("ic.`value` =", value, "value"); return this; }
    }
}
