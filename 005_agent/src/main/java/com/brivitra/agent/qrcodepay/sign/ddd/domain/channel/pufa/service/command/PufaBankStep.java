/*
 * Lists three ordered steps of a Pufa signing flow, each pairing an integer code with a string
 * value; getStep maps a code back to its step.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.command;

@Deprecated
public enum PufaBankStep {
    BASIC_INFO(1, "merchant"),
    DETAIL_INFO(2, "merchantDetail"),
    ACCOUNT_INFO(3, "bankAccount");

    public final int code;
    public final String value;

    PufaBankStep(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Scans the constants in order; a null code throws NullPointerException, and an unmatched code
     * such as 4 throws IllegalArgumentException.
     */
    public static PufaBankStep getStep(Integer code) {
        for (PufaBankStep pufaBankStep : PufaBankStep.values()) {
            if (code.equals(pufaBankStep.code)) {
                return pufaBankStep;
            }
        }
        throw new IllegalArgumentException();
    }
}
