/*
 * Lombok data holder for a text QR code id, reference id and merchant.
 */
package com.brivitra.agent.qrcode.mvc.condition;

import lombok.Data;

@Data
public class AudioQrcodeUntiedCondition {

    private String qrcodeId;

    private Long audioQrcodeRefId;

    private Long merchantId;
}
