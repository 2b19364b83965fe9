package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InPayMerchantConfExample (table `pay_merchant_conf` alias `ipmc`).
 */
public class InPayMerchantConfExample extends BaseExample<InPayMerchantConfExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdIn(List<Long> values) { addCriterion("ipmc.`merchant_id` in", values, "merchantId"); return this; }
        public Criteria andPayChannelIdEqualTo(Integer value) { addCriterion("ipmc.`pay_channel_id` =", value, "payChannelId"); return this; }
        public Criteria andPayEntryEqualTo(Byte value) { addCriterion("ipmc.`pay_entry` =", value, "payEntry"); return this; }
        public Criteria andPayTypeEqualTo(Byte value) { addCriterion("ipmc.`pay_type` =", value, "payType"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ipmc.`merchant_id` =", value, "merchantId"); return this; }
    }
}
