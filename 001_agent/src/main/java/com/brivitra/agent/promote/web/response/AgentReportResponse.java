/*
 * Holds one agent's dashboard figures for a response: two merchant counts, three order amounts and
 * three matching ratio fields, all Float. Lombok supplies only getters and setters.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Getter;
import lombok.Setter;

/**
 *
 *代理商看板数据
 */
@Getter
@Setter
public class AgentReportResponse {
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
