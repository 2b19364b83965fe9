/*
 * Signals, with error code "006313", that WeChat signing data may not be modified in its current
 * state.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.exception;

import com.brivitra.commons.exception.BaseException;

public class WXPayMerchantCannotChangeException extends BaseException {
    public WXPayMerchantCannotChangeException() {
        super("006313", "该状态下微信签约信息不能修改");
    }
}
