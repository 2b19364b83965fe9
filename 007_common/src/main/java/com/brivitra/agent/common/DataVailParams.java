package com.brivitra.agent.common;

/**
 * Base of the order-query parameter objects (VOs) handed to the order mappers: the manager whose
 * data may be seen (#{managerId} in the SQL).
 */
public class DataVailParams {

    private Long managerId;

    public Long getManagerId() {
        return managerId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }
}
