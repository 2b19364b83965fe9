/*
 * Login methods keyed by a string code; getByValue falls back to username and password for any
 * unknown or null code.
 */
package com.brivitra.agent.common;

public enum LoginType {


    USERNAME_PASSWORD("1"), // 账号密码登陆

    PHONE_VERIFY_CODE("2"); // 手机号验证码登陆

    public final String value;

    LoginType(String value) {
        this.value = value;
    }

    public static final LoginType getByValue(String value) {
        for (LoginType l : values()) {
            if (l.value.equals(value)) {
                return l;
            }
        }
        return USERNAME_PASSWORD;
    }

}
