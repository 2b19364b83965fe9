package com.brivitra.agent.qrcode.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Identity of a QrcodeBatch, holding its long key through LongIdentity.
 */
public class QrcodeBatchId extends LongIdentity {
    public QrcodeBatchId(long id) {
        super(id);
    }
}
