/*
 * Raised when no salesperson is provided, carrying error code 006006.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class BestPayNoManagerException extends BaseException {
    public BestPayNoManagerException() {
        super("006006","业务员为空");
    }
}
