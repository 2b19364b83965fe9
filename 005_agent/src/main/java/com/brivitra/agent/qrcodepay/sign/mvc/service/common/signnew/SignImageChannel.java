/*
 * Pairs each payment channel with a label and a byte value, 0 or 1. The fields are public and not
 * final, and there is no lookup method.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

public enum SignImageChannel {
    WXPAY_CHANNEL("微信", (byte) 0),
    ALIPAY_CHANNEL("支付宝", (byte) 1);
    public String name;
    public byte value;
    /**
     * 通过构造函数，实现为枚举创建成员变量，利用get**获取。
     *
     * @param name  渠道名称
     * @param value 渠道值
     */
    SignImageChannel(String name, byte value) {
        this.name = name;
        this.value = value;
    }
}
