package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantRegisterExample (table `merchant_register` alias `imr`).
 */
public class InMerchantRegisterExample extends BaseExample<InMerchantRegisterExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantNoEqualTo(String value) { addCriterion("imr.`merchant_no` =", value, "merchantNo"); return this; }
        public Criteria andReturnStatusEqualTo(Byte value) { addCriterion("imr.`return_status` =", value, "returnStatus"); return this; }
        public Criteria andStatusEqualTo(Byte value) { addCriterion("imr.`status` =", value, "status"); return this; }
    }
}
