/*
 * A yes/no flag coded as a byte, N for 0 and Y for 1, each with a description.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

public enum IsLong {
    /**
     * 否
     */
    N("否", (byte)0),

    /**
     * 是
     */
    Y("是", (byte)1);

    /**
     * 枚举对应的中文描述
     * */
    public final String name;
    /**
     * 枚举对应的值
     * */
    public final Byte code;

    IsLong(String name, Byte code) {
        this.name = name;
        this.code = code;
    }

    /**
     * (byte)0 returns N, any byte other than 0 or 1 returns null, and null is rejected by
     * Validate.notNull with NullPointerException.
     */
    public static IsLong get(Byte code){
        Validate.notNull(code);
        for (IsLong returnValue: IsLong.values()) {
            if(Objects.equals(returnValue.code,code)){
                return returnValue;
            }
        }
        return null;
    }
}
