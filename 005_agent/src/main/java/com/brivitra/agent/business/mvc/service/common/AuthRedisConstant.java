/*
 * Builds Redis key names by appending a username or mobile number directly to a fixed prefix.
 */
package com.brivitra.agent.business.mvc.service.common;

public final class AuthRedisConstant {
    public static String FAIL_TIMES_PREFIX = "login#failtimes#";
    public static String FORGET_PASSWORD_PREFIX = "forget#password#mobile#";

    public static String get(String prefix, String username){
        return prefix + username;
    }
}
