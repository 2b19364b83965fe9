/*
 * One order row for a merchant with agent and sub-agent names and amounts. The status byte comes
 * with its display text in statusText, while type stays a bare byte, and earnings are split into
 * own and sub-agent parts.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class WXPayMerchantOrderDTO {
    private Long id;
    private String orderNo;
    private Long merchantId;
    private String merchantName;
    private String agentName;
    private String subAgentName;
    private BigDecimal orderAmount;
    private BigDecimal refundAmount;
    private Byte status;
    private String statusText;
    private Byte type;
    private Date payTime;
    private BigDecimal earnings;
    private BigDecimal subAgentEarnings;
}
