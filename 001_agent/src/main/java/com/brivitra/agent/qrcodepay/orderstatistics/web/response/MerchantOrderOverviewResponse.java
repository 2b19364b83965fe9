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
    private Integer orderNum;
    private BigDecimal orderAmount;
    private Integer refundNum;
    private BigDecimal refundAmount;
    private BigDecimal prorata;
}
