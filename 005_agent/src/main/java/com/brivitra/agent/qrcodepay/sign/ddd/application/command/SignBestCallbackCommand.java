/*
 * Deprecated callback payload holding merchant code, entry status and failure reason, all as
 * strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
@Deprecated
public class SignBestCallbackCommand {

    /**
     * 商户Id
     */
    private String merchantCode;
    /**
     * 入驻状态
     */
    private String status;
    /**
     * 失败原因
     */
    private String systemOutRemark;
}
