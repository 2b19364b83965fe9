/*
 * Holds the settings that the platform request classes share: the host that every request URL
 * starts from, a time unit named for app tokens, and two JSON form templates. HOST is read once
 * when the class initializes, so the property must be set before its first use.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.common;

import java.util.concurrent.TimeUnit;

/**
 * 聚合2.0 开放平台接入常量。HOST 取系统属性 cjpay.host (启动参数 -Dcjpay.host=...), 未设置时为本机。
 */
public class Constant {

    private Constant() {
    }

    /**
     * Request classes append paths that begin with a slash, so a value ending in a slash yields a
     * double slash.
     */
    public static final String HOST = System.getProperty("cjpay.host", "http://127.0.0.1:18090");

    public static final TimeUnit APP_TOKEN_TIME_UNIT = TimeUnit.MINUTES;

    /**
     * 微信签约资料表单模板 (间连 / 直连), 字段: 名称, 标题, 是否必填。
     */
    public static final String WX_SIGN_TEMPLATE_FOR_APP = "[{\"field\":\"merchantName\",\"label\":\"商户名称\",\"required\":true},"
            + "{\"field\":\"merchantShortName\",\"label\":\"商户简称\",\"required\":true},"
            + "{\"field\":\"contact\",\"label\":\"联系人\",\"required\":true},"
            + "{\"field\":\"mobilePhone\",\"label\":\"联系电话\",\"required\":true},"
            + "{\"field\":\"idCardFront\",\"label\":\"身份证正面\",\"required\":true},"
            + "{\"field\":\"idCardBack\",\"label\":\"身份证反面\",\"required\":true},"
            + "{\"field\":\"bankCard\",\"label\":\"结算银行卡\",\"required\":true}]";

    /**
     * Nine entries against seven in the template above: email and business license are added and
     * contact is labelled super administrator. Every entry in both templates is required.
     */
    public static final String WX_SIGN_TEMPLATE_FOR_APP_DIRECT = "[{\"field\":\"merchantName\",\"label\":\"商户名称\",\"required\":true},"
            + "{\"field\":\"merchantShortName\",\"label\":\"商户简称\",\"required\":true},"
            + "{\"field\":\"contact\",\"label\":\"超级管理员\",\"required\":true},"
            + "{\"field\":\"mobilePhone\",\"label\":\"联系电话\",\"required\":true},"
            + "{\"field\":\"email\",\"label\":\"联系邮箱\",\"required\":true},"
            + "{\"field\":\"businessLicense\",\"label\":\"营业执照\",\"required\":true},"
            + "{\"field\":\"idCardFront\",\"label\":\"身份证正面\",\"required\":true},"
            + "{\"field\":\"idCardBack\",\"label\":\"身份证反面\",\"required\":true},"
            + "{\"field\":\"bankCard\",\"label\":\"结算银行卡\",\"required\":true}]";
}
