package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InOperationLogExample (table `operation_log` alias `iol`).
 */
public class InOperationLogExample extends BaseExample<InOperationLogExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andIpLike(String value) { addCriterion("iol.`ip` like", value, "ip"); return this; }
        public Criteria andUserNameLike(String value) { addCriterion("iol.`user_name` like", value, "userName"); return this; }
    }
}
