/*
 * Thrown by LklPolyMerchant when its sign status no longer allows the merchant data to be edited;
 * it carries a fixed code and message to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 商户信息不允许修改异常
 *
 */
@Deprecated
public class LklPolyMerchantCanNotChangeException extends BaseException {

    public LklPolyMerchantCanNotChangeException() {
        super("006001", "商户信息不允许修改");
    }
}
