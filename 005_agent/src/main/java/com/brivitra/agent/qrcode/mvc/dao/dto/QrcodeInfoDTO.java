package com.brivitra.agent.qrcode.mvc.dao.dto;

import java.math.BigDecimal;
import lombok.Data;

/**
 * An activated QR code with its fixed amount, note, store and clerk.
 */
@Data
public class QrcodeInfoDTO {
    private Long qrcodeId;
    private String qrcodeName;
    private BigDecimal amount;
    private String detail;
    private Long storeId;
    private String storeName;
    private Long storeUserId;
    private String storeUserName;
}
