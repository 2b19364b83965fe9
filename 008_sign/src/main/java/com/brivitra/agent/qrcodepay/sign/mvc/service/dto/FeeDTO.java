/*
 * Fee values held as strings (value, min, max), with Byte codes for feeType and channelType.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import lombok.Data;

@Data
public class FeeDTO {

    private Byte feeType;
    private String max;
    private String min;
    private Byte channelType;
    private String value;
}
