/*
 * Wraps one managerId, set either through the constructor or through the Lombok-generated setter.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.Data;

@Data
public class ManagerQrymanageridRequest {
    private Long managerId;

    public ManagerQrymanageridRequest(Long managerId) {
        this.managerId = managerId;
    }

    public ManagerQrymanageridRequest() {
    }
}
