/*
 * Maps the three Mybank merchant-type codes (01, 02, 03) to constants, each with a Chinese label,
 * and looks a code back up by linear scan.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common;

import java.util.Objects;

/**
 * 网商merchtant_Type 类型
 *
 */
@Deprecated
public enum MybankMerchantType {
    NATURE("01", "自然人"),

    INDIVIDUAL("02", "个体工商户"),

    ENTERPRISE("03", "企业商户");

    public final String code;
    public final String name;


    MybankMerchantType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * A null code throws NullPointerException, and an unmatched code such as "04" returns null, so
     * callers must check the result.
     */
    public static MybankMerchantType getTypeByCode(String code) {
        for (MybankMerchantType type : MybankMerchantType.values()) {
            if (type.code.equals(Objects.requireNonNull(code))) {
                return type;
            }
        }
        return null;
    }


}
