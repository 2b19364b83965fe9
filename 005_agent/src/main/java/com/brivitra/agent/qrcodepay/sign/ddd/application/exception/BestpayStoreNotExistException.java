/*
 * Passes the fixed code "006003" and a message saying the store does not exist to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class BestpayStoreNotExistException extends BaseException {

    public BestpayStoreNotExistException() {
        super("006003","门店不存在");
    }
}
