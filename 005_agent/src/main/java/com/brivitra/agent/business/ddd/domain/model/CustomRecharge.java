/*
 * Two-state switch for custom recharge amounts, stored as a byte (0 CLOSE, 1 OPEND).
 * getCustomRecharge returns null rather than throwing for any other byte, for example 2, so
 * callers must handle null.
 */
package com.brivitra.agent.business.ddd.domain.model;

/***
 * 自定义储值金额枚举
 */
public enum CustomRecharge {
    CLOSE("关闭",(byte)0),
    OPEND("开启",(byte)1),
    ;

    public final String name;
    public final byte value;

    CustomRecharge(String name, byte value){
        this.name = name;
        this.value = value;
    }

    public static CustomRecharge getCustomRecharge(byte value) {
        for (CustomRecharge s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return null;
    }

}
