/*
 * Request body pairing a merchant application id with its sub-merchant number.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class BestpayMchBackfillRequest {

    /**
     * 商户申请id
     */
    private Long id;

    /**
     * 子商户号
     */
    private String subMerchant;
}
