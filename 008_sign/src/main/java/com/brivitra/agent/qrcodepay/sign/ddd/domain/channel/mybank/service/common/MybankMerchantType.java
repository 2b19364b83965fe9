/*
 * Defines the three merchant categories, each with a two-character code and a display name;
 * getTypeByCode maps a received code back to its constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common;

import java.util.Objects;

public enum MybankMerchantType {

    /**自然人 */
    NATURE("01", "自然人"),
    /**个体工商户  */
    INDIVIDUAL("02", "个体工商户"),
    /**企业商户 */
    ENTERPRISE("03", "企业商户");

    public final String code;
    public final String name;

    MybankMerchantType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static MybankMerchantType getTypeByCode(String code) {
        // A null code throws NullPointerException, while an unknown code such as "04" falls
        // through and returns null.
        Objects.requireNonNull(code);
        for (MybankMerchantType type : MybankMerchantType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

}
