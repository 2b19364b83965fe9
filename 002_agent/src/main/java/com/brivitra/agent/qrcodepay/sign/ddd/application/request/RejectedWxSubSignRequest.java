/*
 * Names one sub-merchant management record and the error message attached to its rejection.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RejectedWxSubSignRequest {

    private Long subMchManageId;

    private String errMsg;
}
