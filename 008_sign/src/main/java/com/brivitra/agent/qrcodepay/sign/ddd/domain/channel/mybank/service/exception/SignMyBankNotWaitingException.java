/*
 * Raised under code 006205, which it shares with the missing-MerchantNum exception, when a
 * merchant that is not awaiting service-provider review tries to submit.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception;

import com.brivitra.commons.exception.BaseException;

public class SignMyBankNotWaitingException extends BaseException {
    public SignMyBankNotWaitingException() {
        super("006205", "只有带服务商审核的商户可以提交网商");
    }
}
