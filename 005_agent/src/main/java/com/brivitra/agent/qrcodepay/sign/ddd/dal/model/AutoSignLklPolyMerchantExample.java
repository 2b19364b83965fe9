/*
 * Builds filters on sign_lkl_poly_merchant by merchant id, merchant number or sign status; each
 * Criteria method adds one equality condition and returns the same Criteria so calls can chain.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Query builder for table `sign_lkl_poly_merchant` (alias `slpm`), laid out like the generated In*Example classes.
 */
public class AutoSignLklPolyMerchantExample extends BaseExample<AutoSignLklPolyMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        /**
         * Each fragment names the slpm alias, so the query text must give the table that alias;
         * the third argument is the matching AutoSignLklPolyMerchant property name.
         */
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("slpm.merchant_id =", value, "merchantId"); return this; }
        public Criteria andMerchantNumEqualTo(String value) { addCriterion("slpm.merchant_num =", value, "merchantNum"); return this; }
        public Criteria andSignStatusEqualTo(Byte value) { addCriterion("slpm.sign_status =", value, "signStatus"); return this; }
    }
}
