package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InProrataSettlementExample (table `prorata_settlement` alias `ips`).
 */
public class InProrataSettlementExample extends BaseExample<InProrataSettlementExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ips.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andAgentIdEqualTo(Long value) { addCriterion("ips.`agent_id` =", value, "agentId"); return this; }
        public Criteria andSubAgentIdEqualTo(Long value) { addCriterion("ips.`sub_agent_id` =", value, "subAgentId"); return this; }
        public Criteria andYearMonthEqualTo(Integer value) { addCriterion("ips.`year_month` =", value, "yearMonth"); return this; }
        public Criteria andMerchantIdIsNull() { addCriterion("ips.`merchant_id` is null"); return this; }
        public Criteria andSubAgentIdIsNull() { addCriterion("ips.`sub_agent_id` is null"); return this; }
        public Criteria andSubAgentIdIsNotNull() { addCriterion("ips.`sub_agent_id` is not null"); return this; }
    }
}
