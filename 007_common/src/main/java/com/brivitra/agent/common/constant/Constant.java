/*
 * Collects shared constants: a base count of 30 paired with a minutes time unit for app tokens,
 * and Redis key strings for permissions, login error counts, first error time, account locks,
 * captcha codes, and app version or phone code data. There is no behaviour here. Each Redis value
 * ends in an underscore, so appending an identifier gives a readable composite key.
 */
package com.brivitra.agent.common.constant;

import java.util.concurrent.TimeUnit;

public class Constant {

    /**
     * 基础时间数
     */
    public static final int BASE_TIME = 30;

    /**
     * APP token有效时间单位
     */
    public static final TimeUnit APP_TOKEN_TIME_UNIT = TimeUnit.MINUTES;
    /**
     * redis 请求资源权限key后缀
     */
    public static final String REDIS_PERMISSION_SUFFIX_KEY = "PERMISSION_";
    /**
     * redis 用户登录连续错误key后缀
     */
    public static final String REDIS_LOGIN_ERRORS_SUFFIX_KEY = "ERROR_";
    /**
     * redis 用户登录首次错误时间key后缀
     */
    public static final String REDIS_FIRST_ERROR_TIME_SUFFIX_KEY = "ERROR_TIME_";
    /**
     * redis 用户锁定key后缀
     */
    public static final String REDIS_LOCK_KEY_SUFFIX_KEY = "LOCKED_";
    /**
     * kcaptcha验证码redis key
     */
    public static final String REDIS_KCAPTCHA_KEY = "KCAPTCHA_";

    //app端redis存储key
    /**
     * redis APP_VERSION_NEW
     */
    public static final String REDIS_IS_NEW = "APP_VERSION_NEW_";

    /**
     * redis APP_TEL_CODE
     */
    public static final String REDIS_TEL_CODE = "APP_TEL_CODE_";

    /**
     * redis APP_VERSION
     */
    public static final String REDIS_APP_VERSION = "APP_VERSION_";

}
