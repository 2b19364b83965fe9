/*
 * Signals an operation that is not allowed; both constructors use the same error code, and the
 * second replaces the default message with the caller's.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception;

import com.brivitra.commons.exception.BaseException;

public class IllegalOperationException extends BaseException {
    public IllegalOperationException() {
        super("006304", "非法操作");
    }

    public IllegalOperationException(String message) {
        super("006304", message);
    }
}
