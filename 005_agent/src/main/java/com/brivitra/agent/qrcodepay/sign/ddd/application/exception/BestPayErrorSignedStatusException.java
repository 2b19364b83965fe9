/*
 * Passes the fixed code "006009" and a message saying the current status does not allow this
 * operation to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class BestPayErrorSignedStatusException extends BaseException {

    public BestPayErrorSignedStatusException() {
        super("006009","该状态不允许此操作");
    }
}
