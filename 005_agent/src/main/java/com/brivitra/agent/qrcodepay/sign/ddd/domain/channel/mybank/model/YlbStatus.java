/*
 * Signing status for 余利宝 as a boxed Byte code, 0 not signed and 1 signed, with a reverse lookup.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import java.util.Objects;

/**
 * 余利宝签约状态
 */
public enum YlbStatus {
    NOT_SIGN("未签约", (byte) 0),
    SIGNED("已签约", (byte) 1);

    public final String name;
    public final Byte code;

    YlbStatus(String name, Byte code) {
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
     * Objects.equals on boxed Bytes lets a null code match nothing, so null or any code other than
     * 0 or 1 returns null.
     */
    public static YlbStatus getTypeByCode(Byte code) {
        for (YlbStatus e : YlbStatus.values()) {
            if (Objects.equals(e.code, code)) {
                return e;
            }
        }
        return null;
    }

}
