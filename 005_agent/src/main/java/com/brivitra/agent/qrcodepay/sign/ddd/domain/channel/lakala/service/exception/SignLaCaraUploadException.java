/*
 * Signals that an upload to Lakala failed; both constructors share one error code, and the second
 * takes a custom message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception;

import com.brivitra.commons.exception.BaseException;

public class SignLaCaraUploadException extends BaseException {
    public SignLaCaraUploadException() {
        super("006312", "上传拉卡拉失败");
    }

    public SignLaCaraUploadException(String message) {
        super("006312", message);
    }
}
