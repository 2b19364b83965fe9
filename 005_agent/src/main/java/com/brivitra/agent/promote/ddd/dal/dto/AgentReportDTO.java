package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentReportDTO {

    private String agentName;

    private Integer allNnmberMerchant;

    private Integer numberMerchant;

    private BigDecimal wxOrderAmount;

    private BigDecimal aliOrderAmount;

    private BigDecimal bestOrderAmount;

    private BigDecimal wxprorata;

    private BigDecimal aliprorata;

    private BigDecimal bestprorata;
}
