/*
 * Raised when a merchant's pay type is not found, with business code 006054 and a fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class PufaMerchantPayTypeNotExistException extends BaseException {

    public PufaMerchantPayTypeNotExistException() {
        super("006054", "商户支付类型不存在");
    }
}
