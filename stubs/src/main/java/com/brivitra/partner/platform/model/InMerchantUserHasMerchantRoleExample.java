package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantUserHasMerchantRoleExample (table `merchant_user_has_merchant_role` alias `imuhmr`).
 */
public class InMerchantUserHasMerchantRoleExample extends BaseExample<InMerchantUserHasMerchantRoleExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantUserIdEqualTo(Long value) { addCriterion("imuhmr.`merchant_user_id` =", value, "merchantUserId"); return this; }
    }
}
