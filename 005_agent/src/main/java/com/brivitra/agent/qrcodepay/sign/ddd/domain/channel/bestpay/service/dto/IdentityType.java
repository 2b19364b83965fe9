/*
 * Lists the kinds of image a merchant submits: ID card front and back, business licence, shop
 * signboard and shop interior. Each kind has a code string and a Chinese label.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

@Deprecated
public enum IdentityType {

    ID("ID","身份证正面照片"),
    ID_BACK("ID_BACK","身份证反面面照片"),
    BUSINESS_LICENSE("BUSINESS_LICENSE" , "营业执照"),
    STORE_SIGNBOARD("STORE_SIGNBOARD" , "店铺招牌"),
    STORE_INTERIOR("STORE_INTERIOR" , "店铺内景")
    ;

    public final String code;
    public final String name;

    IdentityType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans the constants in declaration order and returns null when no code matches, including
     * when the code is null.
     */
    public static IdentityType getByCode(String code){
        for (IdentityType identityType : IdentityType.values()) {
            if (identityType.code.equals(code)) {
                return identityType;
            }
        }
        return null;
    }
}
