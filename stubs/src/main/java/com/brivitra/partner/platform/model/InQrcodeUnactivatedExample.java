package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InQrcodeUnactivatedExample (table `qrcode_unactivated` alias `iqu`).
 */
public class InQrcodeUnactivatedExample extends BaseExample<InQrcodeUnactivatedExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andQrcodeIdEqualTo(Long value) { addCriterion("iqu.`qrcode_id` =", value, "qrcodeId"); return this; }
    }
}
