/*
 * Builds WHERE conditions for queries on authorization_merchant_record, filtering by merchant,
 * subMchId or aliUserId. createCriteriaInternal supplies this class's Criteria to BaseExample.
 * Each andXxx method adds one condition for one column and returns the same Criteria, so calls
 * chain, for example andMerchantIdEqualTo(7L).andSubMchIdEqualTo(s) adds two conditions.
 */
package com.brivitra.agent.promote.mvc.dao.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;


/**
 * Query builder for authorization_merchant_record (alias amr).
 */
public class AutoAuthorizationMerchantRecordExample extends BaseExample<AutoAuthorizationMerchantRecordExample.Criteria> {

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
            // Declared public here, so callers can add a condition that no andXxx method covers.
            // Like the generated ones, such text must name its columns through the amr alias.
            super.addCriterion(condition);
        }

        public Criteria andMerchantIdEqualTo(Long value) {
            addCriterion("amr.`merchant_id` =", value, "merchantId");
            return this;
        }

        public Criteria andSubMchIdEqualTo(String value) {
            addCriterion("amr.`sub_mch_id` =", value, "subMchId");
            return this;
        }

        public Criteria andAliUserIdEqualTo(String value) {
            addCriterion("amr.`ali_user_id` =", value, "aliUserId");
            return this;
        }
    }
}
