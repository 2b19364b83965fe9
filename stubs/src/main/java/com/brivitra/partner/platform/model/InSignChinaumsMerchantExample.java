package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignChinaumsMerchantExample (table `sign_chinaums_merchant` alias `iscm`).
 */
public class InSignChinaumsMerchantExample extends BaseExample<InSignChinaumsMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andChinaumsNumberEqualTo(String value) { addCriterion("iscm.`chinaums_number` =", value, "chinaumsNumber"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("iscm.`merchant_id` =", value, "merchantId"); return this; }
    }
}
