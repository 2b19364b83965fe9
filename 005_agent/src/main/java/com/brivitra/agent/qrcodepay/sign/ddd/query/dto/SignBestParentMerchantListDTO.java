/*
 * Parent merchant option: record id with the parent merchant's id and name strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class SignBestParentMerchantListDTO {
    private Long id;
    private String bestpayParentMerchantId;
    private String bestpayParentMerchantName;
}
