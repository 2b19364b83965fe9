package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InOrderExceptionExample (table `order_exception` alias `ioe`).
 */
public class InOrderExceptionExample extends BaseExample<InOrderExceptionExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andOrderIdEqualTo(Long value) { addCriterion("ioe.`order_id` =", value, "orderId"); return this; }
    }
}
