package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InWXAppletDeployExample (table `wx_applet_deploy` alias `iwxad`).
 */
public class InWXAppletDeployExample extends BaseExample<InWXAppletDeployExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("iwxad.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andProductIdEqualTo(Long value) { addCriterion("iwxad.`product_id` =", value, "productId"); return this; }
    }
}
