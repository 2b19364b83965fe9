package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InBcrmTokenExample (table `bcrm_token` alias `ibt`).
 */
public class InBcrmTokenExample extends BaseExample<InBcrmTokenExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) { addCriterion("ibt.`create_time` >=", value, "createTime"); return this; }
        public Criteria andManagerIdEqualTo(Long value) { addCriterion("ibt.`manager_id` =", value, "managerId"); return this; }
        public Criteria andManagerIdIn(List<Long> values) { addCriterion("ibt.`manager_id` in", values, "managerId"); return this; }
        public Criteria andTokenEqualTo(String value) { addCriterion("ibt.`token` =", value, "token"); return this; }
        public Criteria andUidEqualTo(String value) { addCriterion("ibt.`uid` =", value, "uid"); return this; }
    }
}
