/*
 * Builds WHERE conditions on merchant_region through alias mr. createCriteriaInternal supplies
 * this Criteria to BaseExample, and each andXxx call adds one condition and returns the Criteria
 * for chaining. For example, andLevelEqualTo(2).andValueEqualTo(v) matches one value on one level.
 */
package com.brivitra.agent.promote.mvc.dao.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;


/**
 * Query builder for merchant_region (alias mr).
 */
public class AutoMerchantRegionExample extends BaseExample<AutoMerchantRegionExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * A raw SQL condition, added as it is.
         */
        @Override
        public void addCriterion(String condition) {
            // Public so raw conditions can be added. Such text must name its columns with the mr
            // alias.
            super.addCriterion(condition);
        }

        public Criteria andValueEqualTo(String value) {
            addCriterion("mr.`value` =", value, "value");
            return this;
        }

        public Criteria andLevelEqualTo(Integer value) {
            addCriterion("mr.`level` =", value, "level");
            return this;
        }
    }
}
