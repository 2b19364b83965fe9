/*
 * Defines the QR-code error type; both constructors pass error code 200000 to the base exception,
 * with either the caller's message or a fixed default.
 */
package com.brivitra.agent.qrcode.mvc.exception;

import com.brivitra.commons.exception.BaseException;

public class QrcodeException extends BaseException {
    public QrcodeException(String errMessage) {
        super("200000", errMessage);
    }

    public QrcodeException() {
        super("200000", "二维码相关发生错误");
    }
}
