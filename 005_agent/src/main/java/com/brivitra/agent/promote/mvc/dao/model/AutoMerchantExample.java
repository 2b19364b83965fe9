/*
 * Builds WHERE conditions for queries on the merchant table under alias m. createCriteriaInternal
 * supplies this class's Criteria to BaseExample. Each andXxx method adds one condition for one
 * column and returns the same Criteria, so a caller chains them. For example,
 * andAgentIdEqualTo(5L).andStatusEqualTo(1) adds two conditions to one Criteria.
 */
package com.brivitra.agent.promote.mvc.dao.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

import java.util.List;

/**
 * Query builder for merchant (alias m).
 */
public class AutoMerchantExample extends BaseExample<AutoMerchantExample.Criteria> {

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
            // Public so callers can add conditions that no andXxx method covers. Such text must
            // name its columns through the m alias.
            super.addCriterion(condition);
        }

        /**
         * A raw SQL condition with one value, taken as a parameter.
         */
        @Override
        public void addCriterion(String condition, Object value, String property) {
            // Also public. Every andXxx method below goes through it, passing the aliased column
            // with its operator, then the value, then the property name.
            super.addCriterion(condition, value, property);
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("m.`id` =", value, "id");
            return this;
        }

        public Criteria andIdIn(List<Long> values) {
            // The whole List goes in as the single value of one in condition, not as one condition
            // per element.
            addCriterion("m.`id` in", values, "id");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("m.`status` =", value, "status");
            return this;
        }

        public Criteria andPayTagEqualTo(Integer value) {
            addCriterion("m.`pay_tag` =", value, "payTag");
            return this;
        }

        public Criteria andAgentIdEqualTo(Long value) {
            addCriterion("m.`agent_id` =", value, "agentId");
            return this;
        }

        public Criteria andPAgentIdEqualTo(Long value) {
            // The column is p_agent_id, and the property name passed is pAgentId, matching
            // AutoMerchant's getpAgentId accessor.
            addCriterion("m.`p_agent_id` =", value, "pAgentId");
            return this;
        }

        public Criteria andManagerIdEqualTo(Long value) {
            addCriterion("m.`manager_id` =", value, "managerId");
            return this;
        }

        public Criteria andNameEqualTo(String value) {
            addCriterion("m.`name` =", value, "name");
            return this;
        }

        public Criteria andMobilePhoneEqualTo(String value) {
            addCriterion("m.`mobile_phone` =", value, "mobilePhone");
            return this;
        }

        public Criteria andFlagIdEqualTo(String value) {
            addCriterion("m.`flag_id` =", value, "flagId");
            return this;
        }

        public Criteria andAliUserIdEqualTo(String value) {
            addCriterion("m.`ali_user_id` =", value, "aliUserId");
            return this;
        }

        public Criteria andSubMchIdEqualTo(String value) {
            addCriterion("m.`sub_mch_id` =", value, "subMchId");
            return this;
        }

        public Criteria andIdNotEqualTo(Long value) {
            // Uses <>, so the row whose id equals value is left out. For example,
            // andNameEqualTo(n).andIdNotEqualTo(id) matches the other merchants that have the same
            // name.
            addCriterion("m.`id` <>", value, "id");
            return this;
        }
    }
}
