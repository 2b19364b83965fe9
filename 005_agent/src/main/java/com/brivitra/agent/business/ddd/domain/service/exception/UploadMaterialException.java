/*
 * Signals a failed material upload, always carrying error code 007001 and one fixed message.
 */
package com.brivitra.agent.business.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class UploadMaterialException extends BaseException {
    public UploadMaterialException() {
        super("007001", "上传物料失败");
    }
}
