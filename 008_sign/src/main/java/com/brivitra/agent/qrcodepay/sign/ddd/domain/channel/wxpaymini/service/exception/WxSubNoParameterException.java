/*
 * Thrown with code 006315 and the fixed message 参数不能为空; the no-arg constructor is the only one.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxSubNoParameterException extends BaseException {
    public WxSubNoParameterException() {
        super("006315", "参数不能为空");
    }
}
