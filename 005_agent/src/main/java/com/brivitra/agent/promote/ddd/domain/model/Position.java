/*
 * Lists the system user positions, each with a display name, a numeric value and a four-digit
 * code, and maps a numeric value back to its constant.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 系统用户类型
 */
public enum Position {
    //高级业务员
    ADVANCED_USER_ID("高级业务员", 1l, "0001"),
    //普通员工
    ORDINARY_USER_ID("普通员工", 2l, "0002"),

    //运营商高级业务员
    ADVANCED_AGENT_USER_ID("运营商高级业务员", 3l, "0003"),
    //运营商普通员工
    ORDINARY_AGENT_USER_ID("运营商普通员工", 4l, "0004"),
    //渠道商高级业务员
    ADVANCED_SUB_AGENT_USER_ID("渠道商高级业务员", 5l, "0005"),
    //渠道商普通员工
    ORDINARY_SUB_AGENT_USER_ID("渠道商普通员工", 6l, "0006"),

    //运营商审核员业务员
    AUDITOR_AGENT_USER_ID("运营商审核员业务员", 11l, "0011");


    public final String name;
    public final Long value;
    public final String code;

    Position (String name, Long value, String code){
        this.name = name;
        this.value = value;
        this.code = code;
    }
    /**
     * Scans values() in order and compares with Objects.equals, so boxed Longs match by value. For
     * example, position(3L) returns ADVANCED_AGENT_USER_ID. An unlisted value such as 7L throws
     * IllegalArgumentException, and null fails Validate.notNull with a NullPointerException.
     */
    public static Position position(Long currentType) {
        Validate.notNull(currentType);
        for (Position positions : Position.values()) {
            if (Objects.equals(positions.value, currentType)) {
                return positions;
            }
        }
        throw new IllegalArgumentException("positions参数为空");
    }
}
