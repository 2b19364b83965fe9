/*
 * Typed long identity for a profit-sharing statistic row.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ProrataAmountStatisticId extends LongIdentity {
    public ProrataAmountStatisticId(long id) {
        super(id);
    }
}
