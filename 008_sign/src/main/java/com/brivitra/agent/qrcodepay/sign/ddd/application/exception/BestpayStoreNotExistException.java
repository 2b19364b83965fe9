/*
 * Signals that the requested store does not exist, passing code 006003 and its message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class BestpayStoreNotExistException extends BaseException {
    public BestpayStoreNotExistException() {
        super("006003", "门店不存在");
    }
}
