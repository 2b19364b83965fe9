package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InAgentExample (table `agent` alias `ia`).
 */
public class InAgentExample extends BaseExample<InAgentExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andCompanyNameEqualTo(String value) { addCriterion("ia.`company_name` =", value, "companyName"); return this; }
        public Criteria andContactPhoneEqualTo(String value) { addCriterion("ia.`contact_phone` =", value, "contactPhone"); return this; }
        public Criteria andIdEqualTo(Long value) { addCriterion("ia.`id` =", value, "id"); return this; }
        public Criteria andIdNotEqualTo(Long value) { addCriterion("ia.`id` <>", value, "id"); return this; }
        public Criteria andLevelEqualTo(Integer value) { addCriterion("ia.`level` =", value, "level"); return this; }
        public Criteria andLevelIn(List<Integer> values) { addCriterion("ia.`level` in", values, "level"); return this; }
        public Criteria andManagerIdEqualTo(Long value) { addCriterion("ia.`manager_id` =", value, "managerId"); return this; }
        public Criteria andPIdEqualTo(Long value) { addCriterion("ia.`p_id` =", value, "pId"); return this; }
        public Criteria andStatusEqualTo(Integer value) { addCriterion("ia.`status` =", value, "status"); return this; }
    }
}
