/*
 * Base exception with code 006205 whose message says the MerchantNum is absent and the Mybank
 * submission must come first.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignMyBankNoMerchantNumException extends BaseException {

    public SignMyBankNoMerchantNumException() {
        super("006205", "MerchantNum不存在，请提交网商银行后再试");
    }
}
