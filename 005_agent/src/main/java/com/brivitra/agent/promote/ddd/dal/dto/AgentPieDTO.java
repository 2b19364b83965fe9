package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One pie-chart slice: an agent level code and the number of agents at that level.
 */
@Data
@NoArgsConstructor
public class AgentPieDTO {

    private Integer agentLevel;

    private Integer agentCount;
}
