package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InOrderPayExample (table `order_pay` alias `iop`).
 */
public class InOrderPayExample extends BaseExample<InOrderPayExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andCreateTimeGreaterThan(Date value) { addCriterion("iop.`create_time` >", value, "createTime"); return this; }
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("iop.`merchant_id` =", value, "merchantId"); return this; }
    }
}
