/*
 * Base exception with fixed code 006206; the no-argument form defaults the message to an
 * aggregation-platform error, the other takes the caller's message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignMyBankErrorPolyPayException extends BaseException {

    public SignMyBankErrorPolyPayException(String message) {
        super("006206", message);
    }

    public SignMyBankErrorPolyPayException() {
        super("006206", "聚合平台返回错误");
    }
}
