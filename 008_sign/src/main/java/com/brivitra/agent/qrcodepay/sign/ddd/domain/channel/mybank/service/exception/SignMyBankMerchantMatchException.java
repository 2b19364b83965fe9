/*
 * Raised with the fixed code 0062067 when the signing record and the merchant do not match.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception;

import com.brivitra.commons.exception.BaseException;

public class SignMyBankMerchantMatchException extends BaseException {
    public SignMyBankMerchantMatchException() {
        super("0062067", "签约信息或商户不匹配");
    }
}
