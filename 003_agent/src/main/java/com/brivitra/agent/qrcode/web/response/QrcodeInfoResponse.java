/*
 * QR code details for display: the code's name, amount and description, plus the ids and names of
 * its store and staff member.
 */
package com.brivitra.agent.qrcode.web.response;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 二维码信息，属性从 QrcodeInfoDTO 按名复制
 */
@Data
public class QrcodeInfoResponse {
    private Long qrcodeId;
    private String qrcodeName;
    private BigDecimal amount;
    private String detail;
    private Long storeId;
    private String storeName;
    private Long storeUserId;
    private String storeUserName;
}
