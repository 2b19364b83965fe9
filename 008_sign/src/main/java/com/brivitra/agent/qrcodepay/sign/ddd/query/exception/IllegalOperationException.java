/*
 * Signals an illegal operation with code 000000, the same code AliPayMerchantNotExistException
 * uses.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class IllegalOperationException extends BaseException {

    public IllegalOperationException() {
        super("000000","非法操作");
    }
}
