/*
 * Signals that a merchant has not granted authorization, passing a fixed error code and message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.exception;

import com.brivitra.commons.exception.BaseException;

public class MerchantNotAuthorizedException extends BaseException {
    public MerchantNotAuthorizedException() {
        super("006302", "商户未授权");
    }
}
