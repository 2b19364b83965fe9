package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InStoreExample (table `store` alias `is_`).
 */
public class InStoreExample extends BaseExample<InStoreExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andApiStoreIdEqualTo(String value) { addCriterion("is_.`api_store_id` =", value, "apiStoreId"); return this; }
        public Criteria andIdEqualTo(Long value) { addCriterion("is_.`id` =", value, "id"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("is_.`merchant_id` =", value, "merchantId"); return this; }
    }
}
