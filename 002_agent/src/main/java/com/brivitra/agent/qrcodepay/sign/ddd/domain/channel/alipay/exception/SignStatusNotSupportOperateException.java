/*
 * Signals that the merchant's current sign status does not allow the requested operation, using a
 * fixed error code and message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.exception;

import com.brivitra.commons.exception.BaseException;

public class SignStatusNotSupportOperateException extends BaseException {
    public SignStatusNotSupportOperateException() {
        super("007003", "当前签约状态不支持此操作");
    }
}
