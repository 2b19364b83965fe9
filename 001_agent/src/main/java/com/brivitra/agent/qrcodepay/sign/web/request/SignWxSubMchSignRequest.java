/*
 * Pairs a sub-merchant management record id with an ISV id for signing.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class SignWxSubMchSignRequest {
    private Long subMchManageId;
    private Long isvId;

}
