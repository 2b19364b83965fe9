/*
 * Long-valued identity for a QR code, created from a long or with no arguments.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class QrcodeId extends LongIdentity {

    public QrcodeId(long id) {
        super(id);
    }

    public QrcodeId() {
    }
}
