/*
 * Lists six signing states, each with a label for agents, a label for service providers and one
 * byte used for storage. getByValue turns a stored byte back into a state, and codes lists every
 * byte in declaration order.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common;

import java.util.Objects;

/**
 * 签约状态; normalName 面向代理商, highName 面向服务商
 */
public enum SignedStatus {
    NOT_SIGNED("未签约", "未开通", (byte) 0),
    WAIT_REVIEW("待审核", "待审核", (byte) 1),
    AUDITING("审核中", "待服务商审核", (byte) 2),
    SIGNED("已签约", "已签约", (byte) 3),
    NOT_PASSED("未通过", "签约失败", (byte) 4),
    TP_AUDITING("第三方审核中", "第三方审核中", (byte) 5);

    public final String normalName;
    public final String highName;
    public final Byte value;
    /**
     * Holds the same byte as value, and getCode also returns value, so the two accessors always
     * agree.
     */
    public final Byte code;

    SignedStatus(String normalName, String highName, Byte value) {
        this.normalName = normalName;
        this.highName = highName;
        this.value = value;
        this.code = value;
    }

    public String getNormalName() {
        return normalName;
    }

    public String getHighName() {
        return highName;
    }

    public Byte getValue() {
        return value;
    }

    /**
     * A null or unknown byte, for example 6, returns null.
     */
    public static SignedStatus getByValue(Byte value) {
        for (SignedStatus e : SignedStatus.values()) {
            if (Objects.equals(e.value, value)) {
                return e;
            }
        }
        return null;
    }

    public Byte getCode() {
        return value;
    }

    /**
     * Builds a new array on each call in declaration order, giving 0, 1, 2, 3, 4, 5; values()
     * hands back a fresh copy every time, so changing the result does not affect the enum.
     */
    public static Byte[] codes() {
        Byte[] codes = new Byte[values().length];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = values()[i].value;
        }
        return codes;
    }

}
