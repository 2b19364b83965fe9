/*
 * Thrown with code 006318 and the fixed message 该状态不允许此操作; it takes no arguments.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxSubStatusException extends BaseException {
    public WxSubStatusException() {
        super("006318", "该状态不允许此操作");
    }
}
