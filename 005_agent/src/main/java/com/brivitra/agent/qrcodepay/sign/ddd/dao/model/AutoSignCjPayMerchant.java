/*
 * One row with its id, a status code, the operating manager id and the merchant id; CjMerchantDTO
 * adds the merchant name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dao.model;

import lombok.Data;

@Data
public class AutoSignCjPayMerchant {

    private Long id;
    private Byte status;
    private Long operationManagerId;
    private Long merchantId;
}
