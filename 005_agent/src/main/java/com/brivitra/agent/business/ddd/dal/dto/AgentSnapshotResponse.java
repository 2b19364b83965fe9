package com.brivitra.agent.business.ddd.dal.dto;

import lombok.Data;

/**
 * An agent chosen in an advertising tactic's snapshot.
 */
@Data
public class AgentSnapshotResponse {
    private Long agentId;
    private String agentName;
}
