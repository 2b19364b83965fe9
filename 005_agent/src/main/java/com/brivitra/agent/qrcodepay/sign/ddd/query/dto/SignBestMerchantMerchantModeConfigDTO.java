/*
 * Per-merchant configuration with the merchant number and the dataKey and transactionKey strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class SignBestMerchantMerchantModeConfigDTO {
    private Long id;
    private Long merchantId;
    private String merchantNumber;
    private String dataKey;
    private String transactionKey;
}
