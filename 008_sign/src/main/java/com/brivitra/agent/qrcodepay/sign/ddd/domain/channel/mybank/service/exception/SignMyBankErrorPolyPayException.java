/*
 * Signals an error returned by the aggregation platform under code 006206, carrying either the
 * caller's message or a fixed default text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception;

import com.brivitra.commons.exception.BaseException;

public class SignMyBankErrorPolyPayException extends BaseException {
    public SignMyBankErrorPolyPayException(String errorMsg) {
        super("006206", errorMsg);
    }
    public SignMyBankErrorPolyPayException() {
        super("006206", "聚合平台返回错误");
    }
}
