/*
 * Thrown with code 006314 and the fixed message 没有操作权限; no constructor accepts other text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxSubNoManagerException extends BaseException {
    public WxSubNoManagerException() {
        super("006314", "没有操作权限");
    }
}
