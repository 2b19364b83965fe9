package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InWxMerchantRegionExample (table `wx_merchant_region` alias `iwmr`).
 */
public class InWxMerchantRegionExample extends BaseExample<InWxMerchantRegionExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andPIdEqualTo(Integer value) { addCriterion("iwmr.`p_id` =", value, "pId"); return this; }
    }
}
