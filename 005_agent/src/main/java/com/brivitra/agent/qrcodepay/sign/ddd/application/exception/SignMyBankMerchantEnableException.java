/*
 * Passes the fixed code "006211" and a message saying the enable or disable flag is wrong to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignMyBankMerchantEnableException extends BaseException {

    public SignMyBankMerchantEnableException() {
        super("006211","启用禁用标识错误");
    }
}
