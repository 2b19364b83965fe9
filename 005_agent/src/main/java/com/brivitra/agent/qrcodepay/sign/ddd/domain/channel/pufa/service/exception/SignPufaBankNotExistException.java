/*
 * Raised when signing details are not found, with business code 006060 and a fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignPufaBankNotExistException extends BaseException {

    public SignPufaBankNotExistException() {
        super("006060", "签约详情不存在");
    }
}
