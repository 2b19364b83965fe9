/*
 * Read view of one row: record id, merchant id and name, a status code and the operating manager
 * id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class CjMerchantDTO {
    private Long id;
    private Long merchantId;
    private String merchantName;
    private Byte status;
    private Long operationManagerId;
}
