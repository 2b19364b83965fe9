/*
 * WeChat appid configuration state as a Byte, 0 labelled configured and 1 not configured, with the
 * label held in code.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import java.util.Objects;

/**
 * 微信appid配置状态
 */
public enum WXAppidConf {
    SIGNED("已配置", (byte) 0),
    NOT_PASSED("未配置", (byte) 1);

    public final String code;
    public final Byte value;

    WXAppidConf(String code, Byte value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public Byte getValue() {
        return value;
    }

    /**
     * Returns null for null or any byte other than 0 and 1.
     */
    public static WXAppidConf getByValue(Byte value) {
        for (WXAppidConf e : WXAppidConf.values()) {
            if (Objects.equals(e.value, value)) {
                return e;
            }
        }
        return null;
    }

}
