package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InOrderPayPosterTmpExample (table `order_pay_poster_tmp` alias `ioppt`).
 */
public class InOrderPayPosterTmpExample extends BaseExample<InOrderPayPosterTmpExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andPayEntryIn(List<Byte> values) { addCriterion("ioppt.`pay_entry` in", values, "payEntry"); return this; }
    }
}
