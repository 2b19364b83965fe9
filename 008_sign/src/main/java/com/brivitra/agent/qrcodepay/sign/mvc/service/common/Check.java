/*
 * A two-state tick flag stored as a byte: N is 0 and Y is 1.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 勾选状态
 */
public enum Check {
    /**
     * 不勾选
     */
    N("不勾选",(byte)0),
    /**
     * 勾选
     */
    Y("勾选", (byte)1);

    /**
     * 枚举对应的中文描述
     * */
    public final String name;
    /**
     * 枚举对应的值
     * */
    public final Byte value;

    Check(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Resolves a stored byte to N or Y; bytes outside 0 and 1 return null, and a null argument
     * throws NullPointerException before the loop runs.
     */
    public static Check get(Byte value){
        Validate.notNull(value);
        for (Check returnValue: Check.values()) {
            if(Objects.equals(returnValue.value,value)){
                return returnValue;
            }
        }
        return null;
    }
}
