/*
 * Input for unbinding a QR code: a password, the code's content and id, and the merchant.
 */
package com.brivitra.agent.qrcode.mvc.service.condition;

import lombok.Data;

/**
 * QrcodeUntiedCondition.
 */
@Data
public class QrcodeUntiedCondition {
    private String password;
    private String content;
    private Long qrcodeId;
    private Long merchantId;
}
