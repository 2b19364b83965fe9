package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InOpenOrgExample (table `open_org` alias `ioo`).
 */
public class InOpenOrgExample extends BaseExample<InOpenOrgExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andOrgIdEqualTo(String value) { addCriterion("ioo.`org_id` =", value, "orgId"); return this; }
    }
}
