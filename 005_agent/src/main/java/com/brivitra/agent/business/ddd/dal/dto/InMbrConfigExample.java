/*
 * Builds where-criteria for the table aliased imc. The only condition it offers is equality on
 * merchant_id, created through the Criteria returned by createCriteriaInternal.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Query builder for mbr_config (alias imc).
 */
public class InMbrConfigExample extends BaseExample<InMbrConfigExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) {
            // The column is qualified with the imc alias, so the query that uses these criteria
            // must alias its table as imc.
            addCriterion("imc.`merchant_id` =", value, "merchantId");
            // Returning this lets further criteria calls chain.
            return this;
        }
    }
}
