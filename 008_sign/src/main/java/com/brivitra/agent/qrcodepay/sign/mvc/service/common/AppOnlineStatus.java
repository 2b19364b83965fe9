/*
 * Two online states, NO_ONLINE as 0 and ONLINE as 1, each carrying a description and a Byte code.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

public enum AppOnlineStatus {

    /**
     * 未上线
     */
    NO_ONLINE("未上线", (byte)0),

    /**
     * 上线
     */
    ONLINE("上线",(byte)1);

    /**
     * 枚举对应的中文描述
     * */
    public final String name;
    /**
     * 枚举对应的值
     * */
    public final Byte code;

    AppOnlineStatus(String name, Byte code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Linear search on code: (byte)1 yields ONLINE, any byte other than 0 or 1 yields null, and
     * null fails Validate.notNull with NullPointerException.
     */
    public static AppOnlineStatus get(Byte code){
        Validate.notNull(code);
        for (AppOnlineStatus returnValue: AppOnlineStatus.values()) {
            if(Objects.equals(returnValue.code,code)){
                return returnValue;
            }
        }
        return null;
    }
}
