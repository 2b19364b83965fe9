/*
 * Lists the two MyBank account opening states, each with a label and a byte code for storage.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import java.util.Objects;

/**
 * 网商银行账户开通状态
 */
public enum MyBankStatus {
    NOT_OPEN("未开通", (byte) 0),
    OPENED("已开通", (byte) 1);

    public final String name;
    public final Byte code;

    MyBankStatus(String name, Byte code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with Objects.equals, so a null or unknown code such as 2 returns null.
     */
    public static MyBankStatus getTypeByCode(Byte code) {
        for (MyBankStatus e : MyBankStatus.values()) {
            if (Objects.equals(e.code, code)) {
                return e;
            }
        }
        return null;
    }

}
