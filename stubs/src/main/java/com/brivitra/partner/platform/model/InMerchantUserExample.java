package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InMerchantUserExample (table `merchant_user` alias `imu`).
 */
public class InMerchantUserExample extends BaseExample<InMerchantUserExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andOpenidEqualTo(String value) { addCriterion("imu.`openid` =", value, "openid"); return this; }
        public Criteria andUsernameEqualTo(String value) { addCriterion("imu.`username` =", value, "username"); return this; }
        public Criteria andStoreUserIdEqualTo(Long value) { addCriterion("imu.`store_user_id` =", value, "storeUserId"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("imu.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andStoreUserIdIsNull() { addCriterion("imu.`store_user_id` is null"); return this; }
    }
}
