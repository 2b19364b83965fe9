package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignLBFMerchantExample (table `sign_lbf_merchant` alias `islbfm`).
 */
public class InSignLBFMerchantExample extends BaseExample<InSignLBFMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andRequestIdEqualTo(String value) { addCriterion("islbfm.`request_id` =", value, "requestId"); return this; }
    }
}
