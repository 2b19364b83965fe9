/*
 * Carries the QR code id and merchant id for QrcodeActivateMapper.info.
 */
package com.brivitra.agent.qrcode.mvc.dao.condition;

import lombok.Data;

@Data
public class QrcodeInfoCondition {
    private Long qrcodeId;
    private Long merchantId;
}
