/*
 * Builds filters on the pay_entry table for queries based on BaseExample; createCriteriaInternal
 * supplies the Criteria type the base class is parameterised with.
 */
package com.brivitra.agent.qrcodepay.pay.mvc.dao.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Query builder for pay_entry (alias pe).
 */
public class AutoPayEntryExample extends BaseExample<AutoPayEntryExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andValueEqualTo(Byte value) {
            // The column is quoted and prefixed with the pe alias, so the query must alias
            // pay_entry as pe.
            addCriterion("pe.`value` =", value, "value");
            return this;
        }
    }
}
