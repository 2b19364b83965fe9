/*
 * Holds one merchant row for display: an id, a name, installment fields, a timestamp, and a
 * numeric sign status with its display text.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

import java.util.Date;

@Data
public class LBFMerchantReponse {

    private Long id;
    private String merchantName;
    private String installmentNumber ;
    private String installmentCount;
    private Date merchantNumberTime;
    private Byte signStatus;
    private String signStatusText;

}
