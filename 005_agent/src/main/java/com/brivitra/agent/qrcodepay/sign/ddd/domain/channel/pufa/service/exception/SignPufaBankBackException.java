/*
 * Raised when a Pufa signing callback goes wrong, with business code 006057 and a fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignPufaBankBackException extends BaseException {

    public SignPufaBankBackException() {
        super("006057", "浦发签约回调异常");
    }
}
