package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSignMyBankMerchantExample (table `sign_my_bank_merchant` alias `ismbm`).
 */
public class InSignMyBankMerchantExample extends BaseExample<InSignMyBankMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ismbm.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andMerchantNumEqualTo(String value) { addCriterion("ismbm.`merchant_num` =", value, "merchantNum"); return this; }
        public Criteria andSignStatusEqualTo(Byte value) { addCriterion("ismbm.`sign_status` =", value, "signStatus"); return this; }
    }
}
