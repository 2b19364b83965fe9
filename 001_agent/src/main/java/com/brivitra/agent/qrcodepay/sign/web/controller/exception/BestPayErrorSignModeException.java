/*
 * Signals an invalid sign-mode code, with error code 006008 and a message saying so.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller.exception;

import com.brivitra.commons.exception.BaseException;

public class BestPayErrorSignModeException extends BaseException {

    public BestPayErrorSignModeException() {
        super("006008", "错误的签约模式码(signmode)");
    }

}
