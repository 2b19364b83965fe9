package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InPayMerchantChannelExample (table `pay_merchant_channel` alias `ipmc`).
 */
public class InPayMerchantChannelExample extends BaseExample<InPayMerchantChannelExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ipmc.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andPayChannelIdEqualTo(Integer value) { addCriterion("ipmc.`pay_channel_id` =", value, "payChannelId"); return this; }
    }
}
