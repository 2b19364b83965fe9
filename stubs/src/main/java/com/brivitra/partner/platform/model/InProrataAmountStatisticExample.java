package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InProrataAmountStatisticExample (table `prorata_amount_statistic` alias `ipas`).
 */
public class InProrataAmountStatisticExample extends BaseExample<InProrataAmountStatisticExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andPManagerIdEqualTo(Long value) { addCriterion("ipas.`p_manager_id` =", value, "pManagerId"); return this; }
        public Criteria andManagerIdEqualTo(Long value) { addCriterion("ipas.`manager_id` =", value, "managerId"); return this; }
        public Criteria andYearMonthEqualTo(Integer value) { addCriterion("ipas.`year_month` =", value, "yearMonth"); return this; }
        public Criteria andTypeEqualTo(Integer value) { addCriterion("ipas.`type` =", value, "type"); return this; }
        public Criteria andMerchantIdIsNotNull() { addCriterion("ipas.`merchant_id` is not null"); return this; }
        public Criteria andMerchantIdIsNull() { addCriterion("ipas.`merchant_id` is null"); return this; }
    }
}
