package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignedRegionExample (table `signed_region` alias `isr`).
 */
public class InSignedRegionExample extends BaseExample<InSignedRegionExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andTypeEqualTo(Integer value) { addCriterion("isr.`type` =", value, "type"); return this; }
        public Criteria andLevelLessThanOrEqualTo(Integer value) { addCriterion("isr.`level` <=", value, "level"); return this; }
    }
}
