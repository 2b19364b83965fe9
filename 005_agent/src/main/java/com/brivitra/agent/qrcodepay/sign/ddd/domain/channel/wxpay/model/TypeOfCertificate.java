package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

/**
 * 证件类型
 */
public enum TypeOfCertificate {

    /**
     * 身份证
     */
    ID_CARD("身份证", "1"),

    /**
     * 护照
     */
    PASSPORT("护照", "2"),

    /**
     * 香港居民来往内地通行证
     */
    HONG_KONG_PERMIT("香港居民来往内地通行证", "3"),

    /**
     * 澳门居民来往内地通行证
     */
    AO_MEN_PERMIT("澳门居民来往内地通行证", "4"),

    /**
     * 台湾居民来往内地通行证
     */
    TAI_WAN_PERMIT("台湾居民来往内地通行证", "5"),

    ;

    /**
     * The constructor stores its first argument here, so this field holds the Chinese label, while
     * value holds the digit string "1" to "5".
     */
    public final String code;

    public final String value;

    TypeOfCertificate(String code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Matches on the digit string, so "3" yields HONG_KONG_PERMIT. An unknown string or null
     * yields null, since equals on the stored non-null value returns false.
     */
    public static TypeOfCertificate getByValue(String value) {
        for (TypeOfCertificate typeOfCertificate : TypeOfCertificate.values()) {
            if (typeOfCertificate.value.equals(value)) {
                return typeOfCertificate;
            }
        }
        return null;
    }
}
