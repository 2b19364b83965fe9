/*
 * Input for activating a QR code: its content, the merchant, store and clerk to bind, and a name,
 * amount and note.
 */
package com.brivitra.agent.qrcode.mvc.service.condition;

import java.math.BigDecimal;
import lombok.Data;

/**
 * QrcodeActivateCondition.
 */
@Data
public class QrcodeActivateCondition {
    private String content;
    private Long storeUserId;
    private Long merchantId;
    private Long storeId;
    private String name;
    private BigDecimal amount;
    private String detail;
}
