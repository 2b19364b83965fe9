/*
 * List row with merchant name, installment number, a merchantNumberTime date and the sign status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class LBFMerchantListDTO {

    private Long id;
    private String merchantName;
    private String installmentNumber;
    private Date merchantNumberTime;
    private Byte signStatus;
}
