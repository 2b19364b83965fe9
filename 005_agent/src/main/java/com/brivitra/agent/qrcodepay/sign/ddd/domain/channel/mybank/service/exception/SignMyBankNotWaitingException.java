/*
 * Base exception sharing code 006205 with SignMyBankNoMerchantNumException, whose message limits
 * Mybank submission to merchants in one review state.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignMyBankNotWaitingException extends BaseException {

    public SignMyBankNotWaitingException() {
        super("006205", "只有带服务商审核的商户可以提交网商");
    }
}
