package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InProrataStatementsExample (table `prorata_statements` alias `ips`).
 */
public class InProrataStatementsExample extends BaseExample<InProrataStatementsExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ips.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andYearMonthEqualTo(Integer value) { addCriterion("ips.`year_month` =", value, "yearMonth"); return this; }
        public Criteria andTypeEqualTo(Integer value) { addCriterion("ips.`type` =", value, "type"); return this; }
    }
}
