/*
 * Lists the two signing modes, service provider and merchant. Each has a display label in code and
 * a numeric value, and getByValue maps the number back to the constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

/**
 * 翼支付签约模式
 */
@Deprecated
public enum  SignMode {
    //服务商模式
    ISV_MODE("服务商模式",1),
    //商户模式
    MERCHANT_MODE("商户模式",2);
    public final String code;
    public final Integer value;

    SignMode(String code, Integer value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Linear search over values(). For example, 2 gives MERCHANT_MODE, while 3 or null gives null.
     */
    public static SignMode getByValue(Integer value){
        for(SignMode signMode : SignMode.values()){
            if(signMode.value.equals(value)){
                return signMode;
            }
        }
        return null;
    }


}
