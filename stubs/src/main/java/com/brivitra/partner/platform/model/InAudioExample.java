package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InAudioExample (table `audio` alias `ia`).
 */
public class InAudioExample extends BaseExample<InAudioExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andDeviceNumEqualTo(String value) { addCriterion("ia.`device_num` =", value, "deviceNum"); return this; }
    }
}
