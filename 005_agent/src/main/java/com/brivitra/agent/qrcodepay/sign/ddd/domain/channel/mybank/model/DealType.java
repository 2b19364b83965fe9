/*
 * Enum mapping two-digit string codes to deal types, with a static reverse lookup from code to
 * constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import java.util.Arrays;
import java.util.Objects;

@Deprecated
public enum DealType {

    REAL_MER("01", "实体特约商户"),
    NET_MER("02", "网络特约商户"),
    REAL_NET_MER("03", "实体兼网络特约商户");

    public final String code;

    public final String name;

    DealType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Linear scan of the three constants: a null code throws NullPointerException, while an
     * unknown code such as "04" returns null.
     */
    public static DealType getTypeByCode(String code) {
        Objects.requireNonNull(code);
        return Arrays.stream(DealType.values()).filter(type -> type.code.equals(code)).findFirst().orElse(null);
    }
}
