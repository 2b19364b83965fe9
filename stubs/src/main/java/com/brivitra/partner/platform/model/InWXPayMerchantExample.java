package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InWXPayMerchantExample (table `wx_pay_merchant` alias `iwxpm`).
 */
public class InWXPayMerchantExample extends BaseExample<InWXPayMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("iwxpm.`merchant_id` =", value, "merchantId"); return this; }
    }
}
