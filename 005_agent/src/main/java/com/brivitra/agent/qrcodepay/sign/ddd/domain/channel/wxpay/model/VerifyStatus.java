/*
 * Signing review status with five Byte values, from 0 not signed to 4 not passed; here the label
 * sits in code and the number in value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import java.util.Objects;

/**
 * 签约审核状态
 */
public enum VerifyStatus {
    NOT_SIGNED("未签约", (byte) 0),
    WAIT_REVIEW("待审核", (byte) 1),
    AUDITING("审核中", (byte) 2),
    SIGNED("已签约", (byte) 3),
    NOT_PASSED("未通过", (byte) 4);

    public final String code;
    public final Byte value;

    VerifyStatus(String code, Byte value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public Byte getValue() {
        return value;
    }

    /**
     * Objects.equals on boxed Bytes: null or an out-of-range byte such as 5 returns null.
     */
    public static VerifyStatus getByValue(Byte value) {
        for (VerifyStatus e : VerifyStatus.values()) {
            if (Objects.equals(e.value, value)) {
                return e;
            }
        }
        return null;
    }

}
