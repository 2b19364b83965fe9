package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InQrcodeExample (table `qrcode` alias `iq`).
 */
public class InQrcodeExample extends BaseExample<InQrcodeExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andIdEqualTo(Long value) { addCriterion("iq.`id` =", value, "id"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("iq.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andNameEqualTo(String value) { addCriterion("iq.`name` =", value, "name"); return this; }
        public Criteria andStatusEqualTo(Byte value) { addCriterion("iq.`status` =", value, "status"); return this; }
        public Criteria andStoreIdEqualTo(Long value) { addCriterion("iq.`store_id` =", value, "storeId"); return this; }
    }
}
