/*
 * Wraps one managerId, with the same shape as ManagerQrymanageridRequest, settable by constructor
 * or by Lombok setter.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.Data;

@Data
public class ManagerQuerymanageridRequest {
    private Long managerId;

    public ManagerQuerymanageridRequest(Long managerId) {
        this.managerId = managerId;
    }

    public ManagerQuerymanageridRequest() {
    }
}
