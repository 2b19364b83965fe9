/*
 * Pairs a ManagerCondition filter with an agentId in one request object whose accessors come from
 * Lombok.
 */
package com.brivitra.agent.promote.ddd.query.request;

import com.brivitra.agent.promote.ddd.dal.condition.ManagerCondition;
import lombok.Data;

@Data
public class ManagerQrymanagerlistRequest {
    private ManagerCondition managerCondition;
    private Long agentId;

    public ManagerQrymanagerlistRequest(ManagerCondition managerCondition, Long agentId) {
        // Only the reference is assigned, so later changes to the caller's ManagerCondition show
        // through this request.
        this.managerCondition = managerCondition;
        this.agentId = agentId;
    }

    public ManagerQrymanagerlistRequest() {
    }
}
