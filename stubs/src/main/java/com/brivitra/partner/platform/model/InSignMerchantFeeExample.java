package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignMerchantFeeExample (table `sign_merchant_fee` alias `ismf`).
 */
public class InSignMerchantFeeExample extends BaseExample<InSignMerchantFeeExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andChannelTypeEqualTo(String value) { addCriterion("ismf.`channel_type` =", value, "channelType"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ismf.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andMerchantRegisterIdEqualTo(Long value) { addCriterion("ismf.`merchant_register_id` =", value, "merchantRegisterId"); return this; }
    }
}
