/*
 * Callback payload of three plain strings with no validation constraints.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class SignBestCallbackRequest {
    //商户编号
    private String merchantCode;
    //状态
    private String status;
    //拓展信息
    private String systemOutRemark;
}
