/*
 * Passes the fixed code "006201" and a message saying the MyBank signing record does not exist to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignMyBankNotExistException extends BaseException {

    public SignMyBankNotExistException() {
        super("006201","网商银行签约信息不存在");
    }
}
