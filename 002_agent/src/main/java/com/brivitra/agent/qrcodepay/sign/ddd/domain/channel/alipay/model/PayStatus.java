/*
 * Records whether Alipay payment is switched on for a merchant, using byte code 0 for off and 1
 * for on.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

/**
 * 支付宝支付开通状态
 *
 */
public enum PayStatus {
    /*
        未开通
     */
    NOT_OPEN("未开通支付功能", (byte)0),
    /*
        已开通
     */
    OPENED("已开通支付功能", (byte)1);

    private final String name;

    private final Byte code;

    PayStatus(String name, Byte code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Looks up a constant by its byte code. Any code other than 0 or 1, or a null argument, gives
     * null.
     */
    public static PayStatus getByCode(Byte code){
        for (PayStatus v : values()) {
            if(v.code.equals(code)){
                return v;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Byte getCode() {
        return code;
    }
}
