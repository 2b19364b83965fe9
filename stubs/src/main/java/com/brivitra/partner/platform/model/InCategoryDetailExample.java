package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InCategoryDetailExample (table `category_detail` alias `icd`).
 */
public class InCategoryDetailExample extends BaseExample<InCategoryDetailExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andValueEqualTo(String value) { addCriterion("icd.`value` =", value, "value"); return this; }
    }
}
