/*
 * Exception whose no-argument constructor always passes the same fixed error code and message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignMyBankDuplicateException extends BaseException {

    public SignMyBankDuplicateException() {
        super("006204", "网商银行签约信息重复");
    }
}
