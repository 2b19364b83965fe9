/*
 * Lombok data holder for a text QR code id, device number and merchant.
 */
package com.brivitra.agent.qrcode.mvc.condition;

import lombok.Data;

@Data
public class AudioQrcodeBindingCondition {

    private String qrcodeId;

    private String deviceNum;

    private Long merchantId;
}
