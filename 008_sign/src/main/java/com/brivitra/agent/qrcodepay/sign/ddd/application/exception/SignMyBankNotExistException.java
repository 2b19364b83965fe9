/*
 * Signals that the bank signing record does not exist, passing code 006201 and its message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class SignMyBankNotExistException extends BaseException {

    public SignMyBankNotExistException() {
        super("006201", "网商银行签约信息不存在");
    }

}
