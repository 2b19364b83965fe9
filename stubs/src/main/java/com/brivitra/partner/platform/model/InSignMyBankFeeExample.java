package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignMyBankFeeExample (table `sign_my_bank_fee` alias `ismbf`).
 */
public class InSignMyBankFeeExample extends BaseExample<InSignMyBankFeeExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ismbf.`merchant_id` =", value, "merchantId"); return this; }
    }
}
