/*
 * Raised under code 006055 when a pay type cannot be opened, with a default message or a
 * caller-supplied one, such as the already-opened text from openPayType.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception;

import com.brivitra.commons.exception.BaseException;

public class PufaMerchantPayTypeOpenException extends BaseException {

    public PufaMerchantPayTypeOpenException() {
        super("006055", "支付类型开通异常");
    }

    public PufaMerchantPayTypeOpenException(String msg) {
        super("006055", msg);
    }

}
