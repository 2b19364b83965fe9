/*
 * Typed long identity for a profit-sharing settlement row.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ProrataSettlementId extends LongIdentity {
    public ProrataSettlementId(long id) {
        super(id);
    }
}
