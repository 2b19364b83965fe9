package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignMerchantBaseInfoExample (table `sign_merchant_base_info` alias `ismbi`).
 */
public class InSignMerchantBaseInfoExample extends BaseExample<InSignMerchantBaseInfoExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ismbi.`merchant_id` =", value, "merchantId"); return this; }
    }
}
