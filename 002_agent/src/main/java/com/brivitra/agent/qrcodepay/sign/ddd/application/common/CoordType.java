/*
 * Maps an integer coordinate-system code to a constant carrying its string identifier, rejecting
 * unknown codes with an exception.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.common;

import com.google.common.base.Preconditions;

public enum CoordType {

    BAIDU(1,"bd09mc"),

    TENGXUN(2,"gcj02ll"),
    ;
    public final Integer code;

    public final String value;

    CoordType(Integer code, String value){
        this.code = code;
        this.value = value;
    }

    public static CoordType getType(Integer code){
        // A null code fails here with NullPointerException before the loop runs.
        Preconditions.checkNotNull(code);
        for (CoordType type : values()) {
            if(code==type.code){
                return type;
            }
        }
        // Reached only when no constant matches, for example code 3.
        throw new IllegalArgumentException("经纬度参数错误");
    }

}
