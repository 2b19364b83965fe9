package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InXingYeAreaExample (table `xing_ye_area` alias `ixya`).
 */
public class InXingYeAreaExample extends BaseExample<InXingYeAreaExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andDistrictEqualTo(String value) { addCriterion("ixya.`district` =", value, "district"); return this; }
        public Criteria andLevelEqualTo(Integer value) { addCriterion("ixya.`level` =", value, "level"); return this; }
        public Criteria andParentIdEqualTo(String value) { addCriterion("ixya.`parent_id` =", value, "parentId"); return this; }
    }
}
