/*
 * Raised when a sign mode code is invalid, carrying error code 006008.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class BestPayErrorSignModeException extends BaseException {
    public BestPayErrorSignModeException() {
        super("006008", "错误的签约模式码(signmode)");
    }
}
