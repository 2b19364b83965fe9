/*
 * Defines two Bestpay application types, each pairing a Chinese label (held in code) with a byte
 * value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

@Deprecated
public enum ApplicationType {

    PERSONAL("个体商户", (byte) 1),
    STOCK("存量商户", (byte) 2);
    public final String code;
    public final Byte value;

    ApplicationType(String code, Byte value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Does a linear scan with equals on the boxed value; an unknown byte or null returns null
     * instead of throwing.
     */
    public static ApplicationType getByValue(Byte value) {
        for (ApplicationType applicationType : ApplicationType.values()) {
            if (applicationType.value.equals(value)) {
                return applicationType;
            }
        }
        return null;
    }
}
