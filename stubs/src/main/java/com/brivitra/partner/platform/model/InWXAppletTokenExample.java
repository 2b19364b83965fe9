package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InWXAppletTokenExample (table `wx_applet_token` alias `iwxat`).
 */
public class InWXAppletTokenExample extends BaseExample<InWXAppletTokenExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andAuthorizerAppidEqualTo(String value) { addCriterion("iwxat.`authorizer_appid` =", value, "authorizerAppid"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("iwxat.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andProductIdEqualTo(Long value) { addCriterion("iwxat.`product_id` =", value, "productId"); return this; }
    }
}
