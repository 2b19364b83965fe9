package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InProductAuditMsgExample (table `product_audit_msg` alias `ipam`).
 */
public class InProductAuditMsgExample extends BaseExample<InProductAuditMsgExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMerchantIdEqualTo(Long value) { addCriterion("ipam.`merchant_id` =", value, "merchantId"); return this; }
        public Criteria andProductAuditIdEqualTo(Long value) { addCriterion("ipam.`product_audit_id` =", value, "productAuditId"); return this; }
    }
}
