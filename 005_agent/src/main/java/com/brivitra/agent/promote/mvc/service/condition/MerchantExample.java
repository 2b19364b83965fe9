/*
 * Subclasses the generated merchant query example so that criteria come back as this package's
 * Criteria. That Criteria exposes all three addCriterion forms publicly for custom conditions.
 */
package com.brivitra.agent.promote.mvc.service.condition;

import com.brivitra.partner.platform.model.InMerchantExample;

public class MerchantExample extends InMerchantExample {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    /**
     * Only the first call registers its Criteria in oredCriteria. A second call returns a fresh
     * Criteria that is not in the list, so its conditions take effect only if the caller adds it.
     */
    public Criteria createCriteria() {
        Criteria criteria = this.createCriteriaInternal();
        if (oredCriteria.size() == 0) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    public static class Criteria extends InMerchantExample.Criteria{

        @Override
        public void addCriterion(String condition) {
            super.addCriterion(condition);
        }

        @Override
        public void addCriterion(String condition, Object value, String property) {
            super.addCriterion(condition, value, property);
        }

        /**
         * This two-value form serves range conditions, such as a lower and upper bound.
         */
        @Override
        public void addCriterion(String condition, Object value1, Object value2, String property) {
            super.addCriterion(condition, value1, value2, property);
        }
    }
}
