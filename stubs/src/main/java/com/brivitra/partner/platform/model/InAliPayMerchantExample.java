package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InAliPayMerchantExample (table `ali_pay_merchant` alias `iapm`).
 */
public class InAliPayMerchantExample extends BaseExample<InAliPayMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("iapm.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andApplyIdEqualTo(String value) { addCriterion("iapm.`apply_id` =", value, "applyId"); return this; }
    }
}
