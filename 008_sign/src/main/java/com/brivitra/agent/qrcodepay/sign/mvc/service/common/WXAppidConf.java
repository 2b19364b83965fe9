/*
 * Two configuration states coded as a byte, SIGNED as 0 and NOT_PASSED as 1, with the description
 * held in code.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

//微信appid配置状态
public enum WXAppidConf {

    SIGNED("已配置", (byte) 0),

    NOT_PASSED("未配置",(byte) 1);


    private WXAppidConf(String code, Byte value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Returns null for a null argument or any byte other than 0 and 1.
     */
    public static WXAppidConf getByValue(Byte value) {
        for (WXAppidConf s : WXAppidConf.values()) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        return null;
    }

    public final String code;

    public final Byte value;

}
