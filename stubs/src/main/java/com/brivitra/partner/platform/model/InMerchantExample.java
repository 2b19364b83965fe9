package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantExample (table `merchant` alias `im`).
 */
public class InMerchantExample extends BaseExample<InMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andAliUserIdEqualTo(String value) { addCriterion("im.`ali_user_id` =", value, "aliUserId"); return this; }
        public Criteria andIdEqualTo(Long value) { addCriterion("im.`id` =", value, "id"); return this; }
        public Criteria andIdNotEqualTo(Long value) { addCriterion("im.`id` <>", value, "id"); return this; }
        public Criteria andManagerIdEqualTo(Long value) { addCriterion("im.`manager_id` =", value, "managerId"); return this; }
        public Criteria andSubMchIdEqualTo(String value) { addCriterion("im.`sub_mch_id` =", value, "subMchId"); return this; }
        public Criteria andFlagIdEqualTo(String value) { addCriterion("im.`flag_id` =", value, "flagId"); return this; }
    }
}
