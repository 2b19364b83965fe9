package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InSysDictItemExample (table `sys_dict_item` alias `isdi`).
 */
public class InSysDictItemExample extends BaseExample<InSysDictItemExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andTypeCodeEqualTo(String value) { addCriterion("isdi.`type_code` =", value, "typeCode"); return this; }
    }
}
