package com.brivitra.agent.qrcode.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Identity of a QrcodeUnactivated, holding its long key through LongIdentity.
 */
public class QrcodeUnactivatedId extends LongIdentity {
    public QrcodeUnactivatedId(long id) {
        super(id);
    }
}
