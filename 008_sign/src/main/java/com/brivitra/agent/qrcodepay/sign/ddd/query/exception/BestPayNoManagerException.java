/*
 * Signals that the salesperson is empty, passing code 006006 and a fixed message to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class BestPayNoManagerException extends BaseException {

    public BestPayNoManagerException() {
        super("006006","业务员为空");
    }
}
