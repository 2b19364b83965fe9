/*
 * Raised when a Pufa rate parameter is out of range, with business code 006052 and a fixed
 * message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class PufaMerchantPayTypeBillRateOutOfBoundsException extends BaseException {

    public PufaMerchantPayTypeBillRateOutOfBoundsException() {
        super("006052", "浦发费率参数超出范围");
    }
}
