/*
 * Merchant pay configuration row: merchant and channel ids, with payType and payEntry byte codes.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class PayMerchantConfDTO {
    private Long id;
    private Long merchantId;
    private Integer payChannelId;
    private Byte payType;
    private Byte payEntry;
}
