/*
 * Who holds the certificate, legal person or agent, as the string value "0" or "1", with
 * getByValue for the reverse lookup.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import java.util.Objects;

/**
 * 证件持有人类型
 */
public enum DocumentHolderType {
    LEGAL("法人", "0"),
    AGENT("经办人", "1");

    public final String name;
    public final String value;

    DocumentHolderType(String name, String value) {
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
     * Exact string match, so " 0", null or "2" all return null.
     */
    public static DocumentHolderType getByValue(String value) {
        for (DocumentHolderType e : DocumentHolderType.values()) {
            if (Objects.equals(e.value, value)) {
                return e;
            }
        }
        return null;
    }
}
