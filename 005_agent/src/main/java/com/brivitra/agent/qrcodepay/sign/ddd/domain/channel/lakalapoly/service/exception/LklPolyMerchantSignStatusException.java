/*
 * Signals a merchant signing-status error with code 006100, using either a default Chinese message
 * or one supplied by the caller.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class LklPolyMerchantSignStatusException extends BaseException {

    public LklPolyMerchantSignStatusException() {
        super("006100", "拉卡拉商户签约状态异常");
    }

    public LklPolyMerchantSignStatusException(String msg) {
        super("006100", msg);
    }

}
