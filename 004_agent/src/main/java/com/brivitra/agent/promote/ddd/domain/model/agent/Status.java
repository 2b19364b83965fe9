/*
 * Defines the agent statuses, each pairing a Chinese display name with a unique integer code;
 * getStatus turns a stored code back into its constant by scanning every constant in declaration
 * order.
 */
package com.brivitra.agent.promote.ddd.domain.model.agent;

import org.apache.commons.lang3.Validate;

public enum Status {

    DISABLE("未启用", 0),
    CHEKING("待审核", 1),
    SIGNING("已签约", 2),
    OVERDUE("过期",3),
    CANCELLATION("注销", 4);

    private Status(String name, int value){
        this.name = name;
        this.value = value;
    }

    public final String name;

    public final int value;

    /**
     * 返回所对应的状态
     */

    public static Status getStatus(int currentStatus){
        Validate.notNull(currentStatus);
        for (Status status : Status.values()){
            if(status.value == currentStatus){
                return status;
            }
        }
        // Any code outside 0 to 4 matches no constant, so the loop finishes and this exception is
        // thrown.
        throw new IllegalArgumentException("状态为空");
    }

}
