package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InChinaumsDeviceExample (table `chinaums_device` alias `icd`).
 */
public class InChinaumsDeviceExample extends BaseExample<InChinaumsDeviceExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andDeviceCodeEqualTo(String value) { addCriterion("icd.`device_code` =", value, "deviceCode"); return this; }
    }
}
