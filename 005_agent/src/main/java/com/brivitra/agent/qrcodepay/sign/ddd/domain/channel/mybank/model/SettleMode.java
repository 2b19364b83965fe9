/*
 * Pairs each MyBank settlement mode with a display name and a string code, and getModeByCode turns
 * a code back into its constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import java.util.Objects;

/**
 * 网商银行结算方式
 */
public enum SettleMode {
    CLEAR_OTHER("结算到他行卡", "01"),
    CLEAR_BALANCE("结算到余利宝", "02");

    public final String name;
    public final String code;

    SettleMode(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans values() in order; Objects.equals lets a null code match nothing, so null or an
     * unknown code such as "03" returns null.
     */
    public static SettleMode getModeByCode(String code) {
        for (SettleMode e : SettleMode.values()) {
            if (Objects.equals(e.code, code)) {
                return e;
            }
        }
        return null;
    }

}
