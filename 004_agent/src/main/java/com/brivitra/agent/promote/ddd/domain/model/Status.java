/*
 * Maps a numeric status to enabled (0) or disabled (1), and gives each a text label.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import org.apache.commons.lang3.Validate;

public enum Status {

    ENABLE("启用", (byte) 0),
    DISABLE("禁用", (byte) 1);

    public final String code;

    public final byte value;

    private Status(String code, byte value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Compares each constant's byte value with the int, so only 0 and 1 match. Any other number
     * throws IllegalArgumentException.
     */
    public static Status getStatus(int currentStatus) {
        Validate.notNull(currentStatus);
        for(Status status : Status.values()) {
            if(status.value == currentStatus) {
                return status;
            }
        }
        throw new IllegalArgumentException("状态为空");
    }

}
