/*
 * Status codes held as strings with a private description. Response results and callback states
 * share one table, so the code "0" appears on both Success and N.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

public enum ReturnStatus {

    Success("成功","0"),

    SYSTEM_ERROR("系统错误", "100"),

    NO_AUTH("未被授权", "200"),

    SIGN_ERROR("签名不正确", "201"),

    NO_FUCTION("功能未开通", "202"),

    OTHER_ERROR("其他错误", "300"),

    Y("已回调", "1"),

    N("未回调","0"),

    F("回调失败","2");

    /**
     * 枚举对应的中文描述
     * */
    private final String name;
    /**
     * 枚举对应的值
     * */
    public final String code;

    ReturnStatus(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Returns the first constant whose code matches, so get("0") yields Success and never N;
     * unknown codes return null, and null throws NullPointerException.
     */
    public static ReturnStatus get(String code){
        Validate.notNull(code);
        for (ReturnStatus returnValue: ReturnStatus.values()) {
            if(Objects.equals(returnValue.code,code)){
                return returnValue;
            }
        }
        return null;
    }
}
