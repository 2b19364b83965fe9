package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

/**
 * 支付宝签约提交审核
 */
@Data
public class AliPayAuditRequest {

    /**
     * 商户id
     */
    private Long merchantId;
}
