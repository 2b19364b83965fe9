/*
 * Pairs a sub-merchant management record id with its rejection error message.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class SignWxSubMchRejectedRequest {
    private Long subMchManageId;
    private String errMsg;
}
