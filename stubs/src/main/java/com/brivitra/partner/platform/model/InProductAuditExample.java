package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InProductAuditExample (table `product_audit` alias `ipa`).
 */
public class InProductAuditExample extends BaseExample<InProductAuditExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ipa.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andProductIdEqualTo(Long value) { addCriterion("ipa.`product_id` =", value, "productId"); return this; }
    }
}
