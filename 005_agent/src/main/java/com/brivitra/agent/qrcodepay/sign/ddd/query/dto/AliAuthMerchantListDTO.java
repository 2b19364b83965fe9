/*
 * Alipay authorization list row: record and merchant ids, merchant name, ISV id and name, and the
 * sign status code with its text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class AliAuthMerchantListDTO {

    private Byte signStatus;
    private Long id;
    private Long merchantId;
    private String merchantName;
    private Long isvId;
    private String isvName;
    private String signStatusText;
}
