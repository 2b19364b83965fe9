/*
 * Returns one merchant's order overview together with its agent name. As in the agent overview,
 * refundCount is a BigDecimal and orderCount an Integer, so clients receive different numeric
 * forms.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MerchantOrderOverviewResponse {

    private Long merchantId;
    private String merchantName;
    private String agentName;
    private BigDecimal amount;
    private Integer orderCount;
    private BigDecimal discount;
    private BigDecimal realPayAmount;
    private BigDecimal refundAmount;
    private BigDecimal refundCount;
}
