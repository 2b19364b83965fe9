package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InOpenApplicationExample (table `open_application` alias `ioa`).
 */
public class InOpenApplicationExample extends BaseExample<InOpenApplicationExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andNameEqualTo(String value) { addCriterion("ioa.`name` =", value, "name"); return this; }
        public Criteria andSerialNumberEqualTo(Long value) { addCriterion("ioa.`serial_number` =", value, "serialNumber"); return this; }
        public Criteria andAppIdEqualTo(String value) { addCriterion("ioa.`app_id` =", value, "appId"); return this; }
    }
}
