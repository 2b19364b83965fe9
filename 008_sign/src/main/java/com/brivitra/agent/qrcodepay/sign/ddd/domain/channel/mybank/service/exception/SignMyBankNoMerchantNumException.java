/*
 * Raised under code 006205 when no MerchantNum exists yet, telling the user to submit first.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception;

import com.brivitra.commons.exception.BaseException;

public class SignMyBankNoMerchantNumException extends BaseException {
    public SignMyBankNoMerchantNumException() {
        super("006205", "MerchantNum不存在，请提交网商银行后再试");
    }
}
