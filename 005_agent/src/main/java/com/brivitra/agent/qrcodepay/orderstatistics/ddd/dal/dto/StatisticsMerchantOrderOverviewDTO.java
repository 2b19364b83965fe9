/*
 * Holds a transaction amount and count pair; Lombok @Data supplies accessors and a no-argument
 * constructor.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class StatisticsMerchantOrderOverviewDTO {

    /**
     * 交易金额
     */
    private BigDecimal transactionAmount;

    /**
     * 交易笔数
     */
    private Long transactionCount;

}
