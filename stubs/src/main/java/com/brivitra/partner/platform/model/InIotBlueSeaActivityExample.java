package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InIotBlueSeaActivityExample (table `iot_blue_sea_activity` alias `iibsa`).
 */
public class InIotBlueSeaActivityExample extends BaseExample<InIotBlueSeaActivityExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andAliMerchantUserIdEqualTo(String value) { addCriterion("iibsa.`ali_merchant_user_id` =", value, "aliMerchantUserId"); return this; }
        public Criteria andStatusIn(List<Byte> values) { addCriterion("iibsa.`status` in", values, "status"); return this; }
    }
}
