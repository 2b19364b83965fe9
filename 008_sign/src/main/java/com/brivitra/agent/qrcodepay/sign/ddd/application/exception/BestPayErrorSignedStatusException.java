/*
 * Signals that the current status forbids the requested operation, passing code 006009 and its
 * message to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class BestPayErrorSignedStatusException extends BaseException {
    public BestPayErrorSignedStatusException() {
        super("006009", "该状态不允许此操作");
    }
}
