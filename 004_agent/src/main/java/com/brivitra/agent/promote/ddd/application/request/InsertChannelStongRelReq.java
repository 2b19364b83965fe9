/*
 * Carries a user id, a district code and three ids (mangagerId, agentId, strongAgentId) for one
 * insert request.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Constructor parameters follow field order, so callers pass the three Long ids by position.
 */
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class InsertChannelStongRelReq {

    private Long userId;
    private String districtCode;
    private Long mangagerId;
    private Long agentId;
    private Long strongAgentId;

}
