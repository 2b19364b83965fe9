package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InStoreUserExample (table `store_user` alias `isu`).
 */
public class InStoreUserExample extends BaseExample<InStoreUserExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andIdEqualTo(Long value) { addCriterion("isu.`id` =", value, "id"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("isu.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andStoreIdEqualTo(Long value) { addCriterion("isu.`store_id` =", value, "storeId"); return this; }
    }
}
