/*
 * Per-agent report row: merchant counts, plus order amounts and rates for the wx, ali and best
 * channels, all held as binary Float rather than BigDecimal.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentReportDTO {

    private String agentName;

    private Integer allNnmberMerchant;

    private Integer numberMerchant;

    private Float wxOrderAmount;

    private Float aliOrderAmount;

    private Float bestOrderAmount;

    private Float wxprorata;

    private Float aliprorata;

    private Float bestprorata;
}
