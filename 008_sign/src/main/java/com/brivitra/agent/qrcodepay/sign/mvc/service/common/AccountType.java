/*
 * Maps the two account kinds to byte values 1 and 2, each with a description, and resolves a value
 * back to its constant.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 账户类型
 * 1 对公账户
 * 2 法人账户
 */
public enum AccountType {

    /**
     * 对公账户
     */
    PUBLIC("对公账户", (byte)1),
    /**
     * 法人账户
     */
    PRIVATE("法人账户", (byte)2);

    /**
     * 枚举对应的中文描述
     * */
    public final String name;
    /**
     * 枚举对应的值
     * */
    public final Byte value;

    AccountType(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Scans constants in declaration order using Objects.equals; get((byte)2) gives PRIVATE,
     * get((byte)3) gives null, and a null argument makes Validate.notNull throw
     * NullPointerException.
     */
    public static AccountType get(Byte value){
        Validate.notNull(value);
        for (AccountType returnValue: AccountType.values()) {
            if(Objects.equals(returnValue.value,value)){
                return returnValue;
            }
        }
        return null;
    }
}
