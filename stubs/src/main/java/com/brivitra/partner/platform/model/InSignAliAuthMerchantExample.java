package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignAliAuthMerchantExample (table `sign_ali_auth_merchant` alias `isaam`).
 */
public class InSignAliAuthMerchantExample extends BaseExample<InSignAliAuthMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("isaam.`merchant_id` =", value, "merchantId"); return this; }
    }
}
