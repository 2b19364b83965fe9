package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignBestMerchantExample (table `sign_best_merchant` alias `isbm`).
 */
public class InSignBestMerchantExample extends BaseExample<InSignBestMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andIdEqualTo(Long value) { addCriterion("isbm.`id` =", value, "id"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("isbm.`merchant_id` =", value, "merchantId"); return this; }
    }
}
