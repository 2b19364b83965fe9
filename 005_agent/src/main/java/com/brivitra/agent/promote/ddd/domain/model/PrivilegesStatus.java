/*
 * Enable/disable status with stored byte codes 0 and 1. getStatus takes an int and compares it
 * with each byte code widened to int: 0 gives ENABLE, 1 gives DISABLE, and any other value, such
 * as 2, throws IllegalArgumentException.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import org.apache.commons.lang3.Validate;

/**
 * 启用/禁用状态
 */
public enum PrivilegesStatus {

    ENABLE("启用", (byte) 0),
    DISABLE("禁用", (byte) 1);

    public final String code;
    public final byte value;

    PrivilegesStatus(final String code, final byte value) {
        this.code = code;
        this.value = value;
    }

    public static PrivilegesStatus getStatus(int currentStatus) {
        Validate.notNull(currentStatus);
        for(PrivilegesStatus status : values()) {
            if(status.value == currentStatus) {
                return  status;
            }
        }
        throw new IllegalArgumentException("状态为空");
    }
}
