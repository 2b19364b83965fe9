/*
 * Signals that no service provider was correctly chosen, passing code 006010 and its message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class BestPayNoParentMerchantException extends BaseException {
    public BestPayNoParentMerchantException() {
        super("006010", "未正确选择服务商");
    }
}
