package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantRegisterReturnBackrExample (table `merchant_register_return_backr` alias `imrrb`).
 */
public class InMerchantRegisterReturnBackrExample extends BaseExample<InMerchantRegisterReturnBackrExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantRegisterIdEqualTo(Long value) { addCriterion("imrrb.`merchant_register_id` =", value, "merchantRegisterId"); return this; }
    }
}
