/*
 * Bestpay signing exception whose only content is a fixed code and message handed to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignBestMerchantCannotChangeException extends BaseException {

    public SignBestMerchantCannotChangeException() {
        super("006005", "翼支付签约,当前状态不可修改");
    }

}
