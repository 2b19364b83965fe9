package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InOpenMerchantNoExample (table `open_merchant_no` alias `iomn`).
 */
public class InOpenMerchantNoExample extends BaseExample<InOpenMerchantNoExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andOutMerchantNoEqualTo(String value) { addCriterion("iomn.`out_merchant_no` =", value, "outMerchantNo"); return this; }
    }
}
