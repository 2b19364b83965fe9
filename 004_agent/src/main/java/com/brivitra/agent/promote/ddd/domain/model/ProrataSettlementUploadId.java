/*
 * Long-valued identity for a profit-share upload record, created from a long or with no arguments.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ProrataSettlementUploadId extends LongIdentity {

    public ProrataSettlementUploadId(long id) {
        super(id);
    }

    public ProrataSettlementUploadId() {
    }
}
