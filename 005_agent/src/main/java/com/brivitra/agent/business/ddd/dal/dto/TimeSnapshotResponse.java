package com.brivitra.agent.business.ddd.dal.dto;

import lombok.Data;

/**
 * A daily time slot of an advertising tactic's snapshot (HH:mm).
 */
@Data
public class TimeSnapshotResponse {
    private String startTime;
    private String endTime;
}
