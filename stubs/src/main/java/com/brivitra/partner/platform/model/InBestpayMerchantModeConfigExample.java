package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InBestpayMerchantModeConfigExample (table `bestpay_merchant_mode_config` alias `ibmmc`).
 */
public class InBestpayMerchantModeConfigExample extends BaseExample<InBestpayMerchantModeConfigExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ibmmc.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andMerchantNumberEqualTo(String value) { addCriterion("ibmmc.`merchant_number` =", value, "merchantNumber"); return this; }
    }
}
