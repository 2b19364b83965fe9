/*
 * The kinds of Bestpay signing application, each with a text label and a byte value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

/**
 * 签约类型
 */
public enum  ApplicationType {

    PERSONAL("个体商户", (byte) 1),
    STOCK("存量商户", (byte) 2);

    /**
     * The field named code holds the text label and value holds the byte. getByValue matches on
     * value and returns null when nothing matches.
     */
    public final String code;
    public final Byte value;

    ApplicationType(String code, Byte value){
        this.code = code;
        this.value = value;
    }

    public static ApplicationType getByValue(Byte value) {
        for (ApplicationType e : ApplicationType.values()) {
            if(e.value.equals(value)){
                return e;
            }
        }
        return null;
    }
}
