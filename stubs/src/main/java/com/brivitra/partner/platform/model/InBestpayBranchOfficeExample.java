package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InBestpayBranchOfficeExample (table `bestpay_branch_office` alias `ibbo`).
 */
public class InBestpayBranchOfficeExample extends BaseExample<InBestpayBranchOfficeExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andValueLike(String value) { addCriterion("ibbo.`value` like", value, "value"); return this; }
    }
}
