package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InBestpayDirectExample (table `bestpay_direct` alias `ibd`).
 */
public class InBestpayDirectExample extends BaseExample<InBestpayDirectExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andRegionValueEqualTo(String value) { addCriterion("ibd.`region_value` =", value, "regionValue"); return this; }
    }
}
