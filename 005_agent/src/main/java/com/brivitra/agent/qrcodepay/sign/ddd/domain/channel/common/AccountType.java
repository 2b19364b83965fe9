/*
 * Lists the two settlement account kinds, each with a label and a string value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common;

import java.util.Objects;

/**
 * 结算账户类型
 */
public enum AccountType {
    PUBLIC("对公账户", "1"),
    PRIVATE("对私账户", "2");

    public final String name;
    public final String value;

    AccountType(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Maps a stored value back to its constant, for example 2 to PRIVATE; any other value, null
     * included, gives null.
     */
    public static AccountType getByValue(String value) {
        for (AccountType e : AccountType.values()) {
            if (Objects.equals(e.value, value)) {
                return e;
            }
        }
        return null;
    }

}
