/*
 * Thrown with code 006316 and the fixed message 小程序子商户签约信息不存在; it has no other constructor.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxSubNotExistException extends BaseException {
    public WxSubNotExistException() {
        super("006316", "小程序子商户签约信息不存在");
    }
}
