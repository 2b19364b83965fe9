/*
 * Both constructors use code 006317: the no-arg one sets the message 小程序子商户签约失败, and the other
 * uses the caller's message instead.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxSubSignFailedException extends BaseException {
    public WxSubSignFailedException() {
        super("006317", "小程序子商户签约失败");
    }

    public WxSubSignFailedException(String message) {
        super("006317", message);
    }
}
