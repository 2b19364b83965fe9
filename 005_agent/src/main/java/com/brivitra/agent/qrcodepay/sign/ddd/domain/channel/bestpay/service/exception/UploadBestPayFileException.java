/*
 * Business exception for a failed file upload, with the fixed error code 006006 and a fixed
 * message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class UploadBestPayFileException extends BaseException {
    public UploadBestPayFileException() {
        super("006006", "上传文件失败");
    }
}
