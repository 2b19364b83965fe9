package com.brivitra.agent.qrcodepay.sign.ddd.dao.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Query builder for table `bank` (alias `b`), laid out like the generated In*Example classes.
 */
public class AutoBankExample extends BaseExample<AutoBankExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
    }
}
