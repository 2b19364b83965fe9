/*
 * Pairs each signing type with a display label held in code and a numeric value; getByValue scans
 * every constant for a matching value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.common;

public enum SignedType {
    WEIXIN("微信", 1),
    ALIPAY("支付宝",2),
    BEST("翼支付",3),
    LKL("拉卡拉" , 4),
    LKLPOLY("拉卡拉聚合", 5),
    MYBANK("网商银行", 6),
    ;



    public final String code;

    public final Integer value;

    SignedType(String code, Integer value) {
        this.code = code;
        this.value = value;
    }


    /**
     * For example getByValue(4) yields LKL, while 7 or null matches nothing and yields null.
     */
    public static SignedType getByValue(Integer value) {
        for (SignedType signedType : SignedType.values()) {
            if (signedType.value.equals(value)) {
                return signedType;
            }
        }
        return null;
    }
}
