package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InProrataSettlementUploadExample (table `prorata_settlement_upload` alias `ipsu`).
 */
public class InProrataSettlementUploadExample extends BaseExample<InProrataSettlementUploadExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andStatusEqualTo(Integer value) { addCriterion("ipsu.`status` =", value, "status"); return this; }
    }
}
