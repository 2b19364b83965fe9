/*
 * Query condition that adds a list of pay entry byte values to the inherited query fields, used by
 * searchShowList.
 */
package com.brivitra.agent.extension.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import java.util.List;

public class ShowConfigureCondition extends QueryCondition {


    private List<Byte> payEntry;

    public List<Byte> getPayEntry() {
        return payEntry;
    }

    public void setPayEntry(List<Byte> payEntry) {
        this.payEntry = payEntry;
    }
}
