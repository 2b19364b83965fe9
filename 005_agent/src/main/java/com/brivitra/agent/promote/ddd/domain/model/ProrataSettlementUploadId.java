/*
 * Typed long identifier for ProrataSettlementUpload entities, built on LongIdentity.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ProrataSettlementUploadId extends LongIdentity {

    public ProrataSettlementUploadId(long id){ super(id); }
}
