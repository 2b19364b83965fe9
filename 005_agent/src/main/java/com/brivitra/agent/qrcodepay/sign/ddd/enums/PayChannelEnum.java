/*
 * Pairs each payment channel with a display name and an integer code. The codes do not follow
 * declaration order: MYBANK is 14 and WXV2 is 3.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.enums;

public enum PayChannelEnum {

    WX("微信转录", 0),

    ALI("支付宝", 1),

    QUICK_MERCHANT_SIGN("聚合", 2),

    MYBANK("网商", 14),

    WXV2("微信直接进件", 3),

    ;

    public final String name;

    public final Integer value;

    PayChannelEnum(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the constant whose code equals value. For example, of(14) gives MYBANK, while of(4)
     * and any negative code give null.
     */
    public static final PayChannelEnum of(int value) {
        if (value < 0) {

            return null;

        }

        for (PayChannelEnum f : values()) {
            if (f.value.intValue() == value) {
                return f;

            }

        }

        return null;
    }
}
