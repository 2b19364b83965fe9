/*
 * Lombok @Data row pairing a merchant and an ISV with a sign status code and its text.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

@Data
public class AliAuthMerchantListResponse {
    private Long id;

    private Long merchantId;

    private String merchantName;

    private Long isvId;

    private String isvName;

    private Byte signStatus;

    private String signStatusText;
}
