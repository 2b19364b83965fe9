package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InWXIsvExample (table `wx_isv` alias `iwxi`).
 */
public class InWXIsvExample extends BaseExample<InWXIsvExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

    }
}
