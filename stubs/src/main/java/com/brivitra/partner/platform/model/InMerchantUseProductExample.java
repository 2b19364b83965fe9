package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantUseProductExample (table `merchant_use_product` alias `imup`).
 */
public class InMerchantUseProductExample extends BaseExample<InMerchantUseProductExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("imup.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andProductIdEqualTo(Long value) { addCriterion("imup.`product_id` =", value, "productId"); return this; }
    }
}
