/*
 * Exception with code 006001 saying the merchant's signing status does not allow the requested
 * operation.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class LBFMerchantSignStatusNotSupportException extends BaseException {

    public LBFMerchantSignStatusNotSupportException() {
        super("006001", "商户签约状态不支持该操作");
    }

}
