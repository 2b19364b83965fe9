package com.brivitra.agent.common;

import java.util.concurrent.TimeUnit;

/**
 * 常量
 */
public class Constant {

    /**权限缓存过期时间*/
    public static final int BASE_TIME = 30;

    /**
     * app token过期时间单位
     */
    public static final TimeUnit APP_TOKEN_TIME_UNIT = TimeUnit.MINUTES;

    /**
     * redis key 业务后缀 权限信息
     */
    public static final String REDIS_PERMISSION_SUFFIX_KEY = "PERMISSION_";

    /**
     * redis key 业务后缀 登录错误次数
     */
    public static final String REDIS_LOGIN_ERRORS_SUFFIX_KEY = "ERROR_";

    /**
     * redis key 业务后缀 第一次登录错误时间
     */
    public static final String REDIS_FIRST_ERROR_TIME_SUFFIX_KEY = "ERROR_TIME_";

    /**
     * redis key 业务后缀 锁定时间
     */
/*
    redis key 的次级标识
*/
    public static final String REDIS_LOCK_KEY_SUFFIX_KEY = "LOCKED_";

    /**
     * redis key 业务后缀 验证码
     */
    public static final String REDIS_KCAPTCHA_KEY = "KCAPTCHA_";

    /**
     * redis key 最新app版本信息
     */
    public static final String REDIS_IS_NEW = "APP_VERSION_NEW_";
    /**
     * redis key 业务后缀 app验证码信息
     */
    public static final String REDIS_TEL_CODE = "APP_TEL_CODE_";
    /**
     * This value is also a prefix of REDIS_IS_NEW ("APP_VERSION_NEW_"), so a Redis pattern such as
     * APP_VERSION_* matches both key families. Keep that in mind when scanning or bulk-deleting by
     * prefix.
     */
    public static final String REDIS_APP_VERSION = "APP_VERSION_";


    /**
     * redis key 是否应用最新appkeu
     */
    public static final String REDIS_IS_NEW_APP_KEY = "MERCHANT_IS_NEW_APP_";

    /**
     * app token的缓存
     */
    public static final String APP_TOKEN = "app_token_";

    /**
     * web token的缓存
     */
    public static final String WEB_TOKEN = "web_token_";

}
