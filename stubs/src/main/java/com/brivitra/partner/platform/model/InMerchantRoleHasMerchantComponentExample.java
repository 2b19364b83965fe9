package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantRoleHasMerchantComponentExample (table `merchant_role_has_merchant_component` alias `imrhmc`).
 */
public class InMerchantRoleHasMerchantComponentExample extends BaseExample<InMerchantRoleHasMerchantComponentExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantRoleIdEqualTo(Long value) { addCriterion("imrhmc.`merchant_role_id` =", value, "merchantRoleId"); return this; }
    }
}
