package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InUserExample (table `user` alias `iu`).
 */
public class InUserExample extends BaseExample<InUserExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andManagerIdEqualTo(Long value) { addCriterion("iu.`manager_id` =", value, "managerId"); return this; }
        public Criteria andUsernameEqualTo(String value) { addCriterion("iu.`username` =", value, "username"); return this; }
    }
}
