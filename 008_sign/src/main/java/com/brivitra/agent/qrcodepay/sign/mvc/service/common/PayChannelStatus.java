/*
 * Channel signing status as a byte, with SIGNED as 0 and NO_SIGNED as 1, so a zero byte means
 * signed.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

public enum PayChannelStatus {

    /**
     * 已签约
     */
    SIGNED("已签约", (byte)0),
    /**
     * 未签约
     */
    NO_SIGNED("未签约", (byte)1);

    /**
     * 枚举对应的中文描述
     * */
    public final String name;
    /**
     * 枚举对应的值
     * */
    public final Byte value;

    PayChannelStatus(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Finds the constant with the matching value; (byte)1 gives NO_SIGNED, anything other than 0
     * or 1 gives null, and null throws NullPointerException.
     */
    public static PayChannelStatus get(Byte value){
        Validate.notNull(value);
        for (PayChannelStatus returnValue: PayChannelStatus.values()) {
            if(Objects.equals(returnValue.value,value)){
                return returnValue;
            }
        }
        return null;
    }
}
