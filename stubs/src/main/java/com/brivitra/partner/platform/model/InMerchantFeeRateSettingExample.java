package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantFeeRateSettingExample (table `merchant_fee_rate_setting` alias `imfrs`).
 */
public class InMerchantFeeRateSettingExample extends BaseExample<InMerchantFeeRateSettingExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("imfrs.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andPayChannelIdIsNull() { addCriterion("imfrs.`pay_channel_id` is null"); return this; }
        public Criteria andPayChannelIdEqualTo(Long value) { addCriterion("imfrs.`pay_channel_id` =", value, "payChannelId"); return this; }
        public Criteria andPayEntryIsNull() { addCriterion("imfrs.`pay_entry` is null"); return this; }
        public Criteria andPayEntryEqualTo(Byte value) { addCriterion("imfrs.`pay_entry` =", value, "payEntry"); return this; }
        public Criteria andPayTypeIsNull() { addCriterion("imfrs.`pay_type` is null"); return this; }
        public Criteria andPayTypeEqualTo(Byte value) { addCriterion("imfrs.`pay_type` =", value, "payType"); return this; }
    }
}
