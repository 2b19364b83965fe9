/*
 * One order row adding discount, real paid and paid-in amounts to the order and refund amounts.
 * Status and type stay raw bytes with no text, and orderException holds free text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class WXPayOrderCommonDTO {
    private Long id;
    private String orderNo;
    private Long merchantId;
    private String merchantName;
    private String agentName;
    private String subAgentName;
    private BigDecimal orderAmount;
    private BigDecimal refundAmount;
    private Byte status;
    private Byte type;
    private Date payTime;
    private BigDecimal discountAmount;
    private BigDecimal realPayAmount;
    private BigDecimal paidInAmount;
    private String orderException;
}
