package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantComponentMenuHasProductExample (table `merchant_component_menu_has_product` alias `imcmhp`).
 */
public class InMerchantComponentMenuHasProductExample extends BaseExample<InMerchantComponentMenuHasProductExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

    }
}
