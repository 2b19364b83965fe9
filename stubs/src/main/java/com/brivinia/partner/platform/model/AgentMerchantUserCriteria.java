package com.brivinia.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder AgentMerchantUserCriteria (table `merchant_user` alias `amu`).
 */
public class AgentMerchantUserCriteria extends BaseExample<AgentMerchantUserCriteria.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andOpenidEqualTo(String value) { addCriterion("amu.`openid` =", value, "openid"); return this; }
        public Criteria andUsernameEqualTo(String value) { addCriterion("amu.`username` =", value, "username"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("amu.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andStoreUserIdIsNull() { addCriterion("amu.`store_user_id` is null"); return this; }
    }
}
