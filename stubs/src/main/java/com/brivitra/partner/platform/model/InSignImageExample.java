package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignImageExample (table `sign_image` alias `isi`).
 */
public class InSignImageExample extends BaseExample<InSignImageExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andChannelEqualTo(Byte value) { addCriterion("isi.`channel` =", value, "channel"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("isi.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andTypeEqualTo(Integer value) { addCriterion("isi.`type` =", value, "type"); return this; }
    }
}
