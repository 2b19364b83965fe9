/*
 * Lombok data holder pairing a numeric QR code id with a merchant.
 */
package com.brivitra.agent.qrcode.mvc.condition;

import lombok.Data;

@Data
public class QrcodeInfoCondition {

    private Long qrcodeId;

    private Long merchantId;
}
