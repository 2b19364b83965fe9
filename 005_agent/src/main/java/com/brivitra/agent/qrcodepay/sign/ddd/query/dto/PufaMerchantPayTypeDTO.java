/*
 * Merchant pay type row: xyPayTypeId, apiCode and status, plus billRate and updateBillRate as
 * boxed Doubles.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class PufaMerchantPayTypeDTO {
    private Long id;
    private Long merchantId;
    private Long xyPayTypeId;
    private String apiCode;
    private Byte status;
    private Double billRate;
    private Double updateBillRate;
}
