package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import java.util.Objects;

/**
 * 证件持有人类型
 */
public enum DocumentHolderType {
    LEGAL("法人", (byte) 0),
    AGENT("经办人", (byte) 1);

    public final String name;
    public final Byte value;

    DocumentHolderType(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Byte getValue() {
        return value;
    }

    public static DocumentHolderType getByValue(Byte value) {
        for (DocumentHolderType e : DocumentHolderType.values()) {
            if (Objects.equals(e.value, value)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Same lookup for the value written as text ("0", "1").
     */
    public static DocumentHolderType getByValue(String value) {
        return value == null || value.isEmpty() ? null : getByValue(Byte.valueOf(value));
    }
}
