/*
 * Holds the register id, merchant id and merchant type used when saving additional info.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class SaveAdditionalInfoRequest {

    private Long registerId;

    private Long merchantId;

    private String merchantType;

}
