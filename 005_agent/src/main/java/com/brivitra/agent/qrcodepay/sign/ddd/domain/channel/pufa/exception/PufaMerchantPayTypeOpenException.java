/*
 * Base exception with code 006055 for payment-type opening failures;
 * PufaMerchantPayType.openPayType throws it with its own message when the type is already open.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 浦发商户支付方式 异常
 *
 */
@Deprecated
public class PufaMerchantPayTypeOpenException extends BaseException {

    public PufaMerchantPayTypeOpenException() {
        super("006055", "支付类型开通异常");
    }

    public PufaMerchantPayTypeOpenException(String message) {
        super("006055", message);
    }
}
