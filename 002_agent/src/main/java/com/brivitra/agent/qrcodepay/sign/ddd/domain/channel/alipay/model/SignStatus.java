/*
 * A two-value signed or not-signed state with byte codes 0 and 1. AliPayMerchant uses its own
 * nested SignStatus instead of this one.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

/**
 * 签约状态
 *
 */
public enum SignStatus {
    /*
        已签约
     */
    SIGNED("已签约", (byte)0),
    /*
        未签约
     */
    NOT_SIGN("未签约", (byte)1);

    private final String name;

    private final Byte code;

    SignStatus(String name, Byte code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Returns null when no constant has the given code, and also when the argument is null.
     */
    public static SignStatus getByCode(Byte code){
        for (SignStatus v : values()) {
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
