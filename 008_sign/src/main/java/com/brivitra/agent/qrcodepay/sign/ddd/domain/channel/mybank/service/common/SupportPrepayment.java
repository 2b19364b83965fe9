/*
 * Maps the integer flag 0 to N and 1 to Y, each with a display name. getTypeByCode scans the
 * constants and returns null for any other integer, such as 2.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common;

import java.util.Objects;

public enum SupportPrepayment {

    /**实体特约商户 */
    N(0, "实体特约商户"),

    /**网络特约商户  */
    Y(1, "网络特约商户");

    public final int code;
    public final String name;

    SupportPrepayment(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static SupportPrepayment getTypeByCode(int code) {
        Objects.requireNonNull(code);
        for (SupportPrepayment type : SupportPrepayment.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

}
