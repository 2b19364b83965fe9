/*
 * Raised when a Bestpay signing record's current state forbids changes. It carries a fixed error
 * code and message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.exception;

import com.brivitra.commons.exception.BaseException;

public class SignBestMerchantCannotChangeException extends BaseException {
    public SignBestMerchantCannotChangeException() {
        super("006005", "翼支付签约,当前状态不可修改");
    }
}
