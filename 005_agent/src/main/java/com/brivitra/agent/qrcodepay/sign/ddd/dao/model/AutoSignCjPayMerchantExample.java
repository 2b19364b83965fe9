package com.brivitra.agent.qrcodepay.sign.ddd.dao.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Query builder for table `sign_cj_pay_merchant` (alias `scpm`), laid out like the generated In*Example classes.
 */
public class AutoSignCjPayMerchantExample extends BaseExample<AutoSignCjPayMerchantExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("scpm.merchant_id =", value, "merchantId"); return this; }
    }
}
