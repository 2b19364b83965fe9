package com.brivitra.agent.qrcodepay.sign.ddd.dal.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Query builder for table `mybank_union_line_number` (alias `mulb`), laid out like the generated In*Example classes.
 */
public class AutoMybankUnionLineNumberExample extends BaseExample<AutoMybankUnionLineNumberExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
    }
}
