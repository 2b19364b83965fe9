/*
 * Fixed set of payment terminals, each pairing a display label with an integer code; both static
 * lookups scan the constants in declaration order and return the first whose code matches, or null
 * when none does.
 */
package com.brivitra.agent.common.domain.domain.model;

import java.util.Objects;

/**
 * @description: 支付终端
 */
public enum PayTerminal {
    PC("pc收银台",1),
    ANDROID("安卓",2),
    IOS("IOS",3),
    CASHIER_API("收银API",4),
    QR_CODE("二维码",5),
    LKL("拉卡拉",6),
    MINI_APPS("小程序",7),
    CASHIER_DESK("点餐收银台",8),
    EMPTY("",0)
    ;
    public final String name;
    public final Integer value;

    PayTerminal(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Compares with Objects.equals, so a null argument matches no constant and gives null, while 0
     * gives EMPTY.
     */
    public static PayTerminal getPayTerminal(Integer value) {
        for (PayTerminal p : PayTerminal.values()) {
            if (Objects.equals(p.value, value)) {
                return p;
            }
        }
        return null;
    }


    /**
     * Takes a primitive int, so unlike getPayTerminal it can never be asked to look up null.
     */
    public static PayTerminal getPayTerminalByCode(int code) {
        for (PayTerminal type : PayTerminal.values()){
            if(Integer.valueOf(type.value).equals(code)){
                return type;
            }
        }
        return null;
    }
}
