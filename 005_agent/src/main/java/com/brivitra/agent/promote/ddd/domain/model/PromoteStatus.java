/*
 * Merchant promotion states coded 0 to 4, from not enabled through pending review, signed and
 * expired to cancelled. getStatus scans the constants for a matching code, so 3 gives OVERDUE and
 * 5 throws IllegalArgumentException.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import org.apache.commons.lang3.Validate;

/**
 * 商户推广的状态
 */
public enum PromoteStatus {

    DISABLE("未启用", 0),
    CHEKING("待审核", 1),
    SIGNING("已签约", 2),
    OVERDUE("过期", 3),
    CANCELLATION("注销", 4);

    public final String name;
    public final int value;

    PromoteStatus(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public static PromoteStatus getStatus(int currentStatus) {
        Validate.notNull(currentStatus);
        for(PromoteStatus status : values()) {
            if(status.value == currentStatus) {
                return  status;
            }
        }
        throw new IllegalArgumentException("状态为空");
    }
}
