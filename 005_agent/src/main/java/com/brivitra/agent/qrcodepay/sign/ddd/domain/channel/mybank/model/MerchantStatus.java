/*
 * Enum pairing Byte codes 0 and 1 with merchant status labels, plus a static reverse lookup.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import java.util.Arrays;

@Deprecated
public enum MerchantStatus {

    DISABLE((byte) 0, "未启用"),
    ENABLE((byte) 1, "已启用");

    public final Byte code;

    public final String name;

    MerchantStatus(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public static MerchantStatus getTypeByCode(Byte code) {
        // Unlike the String-keyed lookups, this has no null check: a null code matches no constant
        // because Byte.equals(null) is false, so it returns null, as an unknown value like 2 does.
        return Arrays.stream(MerchantStatus.values()).filter(status -> status.code.equals(code)).findFirst().orElse(null);
    }
}
