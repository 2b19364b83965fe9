/*
 * Two states stored as a byte, ENABLE as 0 and DISABLE as 1; unlike most sibling enums, the
 * description text lives in the field named code.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 状态
 */
public enum Enable {
    /**
     * 未读
     */
    ENABLE("未读",(byte)0),
    /**
     * 已读
     */
    DISABLE("已读", (byte)1);

    /**
     * 枚举对应的中文描述
     * */
    public final String code;
    /**
     * 枚举对应的值
     * */
    public final Byte value;

    Enable(String code, Byte value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Matches value with Objects.equals; (byte)1 yields DISABLE, unmatched bytes yield null, and
     * null input throws NullPointerException.
     */
    public static Enable get(Byte value){
        Validate.notNull(value);
        for (Enable returnValue: Enable.values()) {
            if(Objects.equals(returnValue.value,value)){
                return returnValue;
            }
        }
        return null;
    }
}
