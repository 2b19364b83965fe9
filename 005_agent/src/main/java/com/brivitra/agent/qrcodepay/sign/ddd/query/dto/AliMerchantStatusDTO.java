/*
 * Per-merchant status with sign and shop-opening byte codes, an error message and a shop id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class AliMerchantStatusDTO {
    private Long id;
    private Long merchantId;
    private Byte signStatus;
    private Byte openShopStatus;
    private String errorMsg;
    private String shopId;
}
