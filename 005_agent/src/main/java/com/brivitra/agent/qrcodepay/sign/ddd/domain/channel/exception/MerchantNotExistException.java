/*
 * Signals that a merchant could not be found, passing a fixed error code and message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception;

import com.brivitra.commons.exception.BaseException;

public class MerchantNotExistException extends BaseException {
    public MerchantNotExistException() {
        super("006305", "商户不存在");
    }
}
