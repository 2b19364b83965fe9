/*
 * Raised when a Pufa rate's effective time is invalid, with business code 006053 and a fixed
 * message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class PufaMerchantPayTypeBillRateEfficientTimeException extends BaseException {

    public PufaMerchantPayTypeBillRateEfficientTimeException() {
        super("006053", "浦发费率生效时间异常");
    }
}
