/*
 * Five signing states, each with a display name and a byte code from 0 to 4; the code is the value
 * stored in the record's row.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model;

import java.util.Objects;

/**
 * 支付宝预授权签约状态
 */
public enum AliSignStatus {
    NOT_OPENED("未开通", (byte) 0),
    AGENT_AUDITING("待审核", (byte) 1),
    AUDITING("审核中", (byte) 2),
    APPROVED("已签约", (byte) 3),
    REFUSED("签约失败", (byte) 4);

    public final String name;
    public final Byte code;

    AliSignStatus(String name, Byte code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear search by code. Objects.equals lets a null code match no constant, so null or an
     * unknown code such as 5 returns null.
     */
    public static AliSignStatus getByCode(Byte code) {
        for (AliSignStatus e : AliSignStatus.values()) {
            if (Objects.equals(e.code, code)) {
                return e;
            }
        }
        return null;
    }

}
