/*
 * Signals a wrong enable/disable flag, passing code 006211 and its message to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class SignMyBankMerchantEnableException extends BaseException {

    public SignMyBankMerchantEnableException() {
        super("006211", "启用禁用标识错误");
    }
}
