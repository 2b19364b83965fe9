/*
 * Raised under code 006056 when SignPufaBank forbids a status change from the current status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception;

import com.brivitra.commons.exception.BaseException;

public class SignPufaBankStatusException extends BaseException {

    public SignPufaBankStatusException() {
        super("006056", "签约状态异常");
    }

}
