/*
 * Raised when updating a Pufa rate fails, always with business code 006051.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class PufaMerchantPayTypeBillRateUpdateException extends BaseException {

    public PufaMerchantPayTypeBillRateUpdateException() {
        super("006051", "浦发修改费率失败");
    }

    /**
     * Keeps code 006051 but replaces the default message with the caller's text.
     */
    public PufaMerchantPayTypeBillRateUpdateException(String msg) {
        super("006051", msg);
    }
}
