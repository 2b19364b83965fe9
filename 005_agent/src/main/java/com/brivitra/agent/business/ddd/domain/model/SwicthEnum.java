/*
 * On/off switch stored as an integer code: ON is 1 and OFF is 0.
 */
package com.brivitra.agent.business.ddd.domain.model;

public enum SwicthEnum {
    ON("开" ,1),
    OFF("关",0),
    ;
    public String name;
    public Integer code;

    SwicthEnum(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    public static SwicthEnum fromCode(Integer code){
        for (SwicthEnum swicthEnum : SwicthEnum.values()) {
            // Calls equals on the argument, so a null code throws NullPointerException, and other
            // unknown codes reach the IllegalStateException below.
            if (code.equals(swicthEnum.code)){
                return swicthEnum;
            }
        }
        throw new IllegalStateException("不存在 该选项:  " + code);
    }
}
