package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InAgentManagerExample (table `manager` alias `iam`).
 */
public class InAgentManagerExample extends BaseExample<InAgentManagerExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andAgentIdEqualTo(Long value) { addCriterion("iam.`agent_id` =", value, "agentId"); return this; }
        public Criteria andMobilePhoneEqualTo(String value) { addCriterion("iam.`mobile_phone` =", value, "mobilePhone"); return this; }
        public Criteria andAgentIdNotEqualTo(Long value) { addCriterion("iam.`agent_id` <>", value, "agentId"); return this; }
        public Criteria andIdNotEqualTo(Long value) { addCriterion("iam.`id` <>", value, "id"); return this; }
    }
}
