/*
 * Lists three merchant user roles with int codes 1 to 3; getRole scans the constants for a
 * matching code and throws NullPointerException when none matches, for example getRole(4).
 */
package com.brivitra.agent.promote.ddd.domain.model;

import org.apache.commons.lang3.Validate;

public enum MerchantUserRole {

    MERCHANT("商户", 1),
    MASTER("店长", 2),
    SALEMAN("店员", 3);

    public final String code;
    public final int value;

    MerchantUserRole(String code, int value) {
        this.code = code;
        this.value = value;
    }

    public static MerchantUserRole getRole(int currentRole) {
        Validate.notNull(currentRole);
        for (MerchantUserRole role : values()) {
            if(role.value == currentRole) {
                return role;
            }
        }
        throw new NullPointerException();
    }
}
