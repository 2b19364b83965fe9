/*
 * Raised when a Pufa picture upload fails, always with business code 006050.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class UploadPufaBankPicException extends BaseException {

    public UploadPufaBankPicException() {
        super("006050", "上传浦发图片失败");
    }

    /**
     * Keeps code 006050 but uses the caller's message in place of the default.
     */
    public UploadPufaBankPicException(String msg) {
        super("006050", msg);
    }
}
