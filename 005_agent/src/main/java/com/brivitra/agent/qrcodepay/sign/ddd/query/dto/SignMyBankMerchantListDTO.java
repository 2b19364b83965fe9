/*
 * One list row pairing the stored status byte with its display text, plus ids and merchant and
 * agent names.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class SignMyBankMerchantListDTO {

    private Byte signStatus;
    private String signStatusText;
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String merchantNum;
    private String agentName;
}
