/*
 * Carries a merchant id, a byte flag and an ISV id for an audit.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class AliPayISVAuditRequest {

    private Long merchantId;

    private Byte flag;

    private Long aliIsvId;
}
