/*
 * Signals an error in a request returned by Lakala; both constructors share one error code, and
 * the second takes a custom message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception;

import com.brivitra.commons.exception.BaseException;

public class SignLaCaraBackRequestException extends BaseException {
    public SignLaCaraBackRequestException() {
        super("006309", "拉卡拉返回请求错误");
    }

    public SignLaCaraBackRequestException(String message) {
        super("006309", message);
    }
}
