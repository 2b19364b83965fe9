/*
 * Exception for CjPay channel failures; callers supply the error code and message, optionally with
 * the underlying cause, and both constructors pass them unchanged to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * CjPay 支付异常类
 */
public class CjPayException extends BaseException {

    public CjPayException(String errCode, String errMessage) {
        super(errCode, errMessage);
    }

    public CjPayException(String errCode, String errMessage, Throwable e) {
        super(errCode, errMessage, e);
    }
}
