/*
 * Enum of merchant types keyed by two-digit string codes, exposing code and name both as public
 * fields and as getters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import java.util.Arrays;
import java.util.Objects;

@Deprecated
public enum MerchantType {

    NATURE("01", "自然人"),
    INDIVIDUAL("02", "个体工商户"),
    ENTERPRISE("03", "企业商户");

    /**
     * 编码
     */
    public final String code;

    public final String name;

    MerchantType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * A null code throws NullPointerException before the scan, and codes must match exactly, so
     * "1" or " 01" return null rather than NATURE.
     */
    public static MerchantType getTypeByCode(String code) {
        Objects.requireNonNull(code);
        return Arrays.stream(MerchantType.values()).filter(type -> type.code.equals(code)).findFirst().orElse(null);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
