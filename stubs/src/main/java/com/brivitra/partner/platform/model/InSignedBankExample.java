package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignedBankExample (table `signed_bank` alias `isb`).
 */
public class InSignedBankExample extends BaseExample<InSignedBankExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andTypeEqualTo(Integer value) { addCriterion("isb.`type` =", value, "type"); return this; }
        public Criteria andValueEqualTo(String value) { addCriterion("isb.`value` =", value, "value"); return this; }
    }
}
