/*
 * Exception for QR code failures, always passing error code "200000" plus a message to
 * BaseException.
 */
package com.brivitra.agent.qrcode.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

public class QrcodeException extends BaseException {
    public QrcodeException(String errMessage) {
        super("200000", errMessage);
    }

    /**
     * Uses the same code with a fixed default message.
     */
    public QrcodeException() {
        super("200000", "二维码相关发生错误");
    }
}
