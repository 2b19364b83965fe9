/*
 * Passes the fixed code "006010" and a message saying no service provider was chosen correctly to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class BestPayNoParentMerchantException extends BaseException {

    public BestPayNoParentMerchantException() {
        super("006010","未正确选择服务商");
    }
}
