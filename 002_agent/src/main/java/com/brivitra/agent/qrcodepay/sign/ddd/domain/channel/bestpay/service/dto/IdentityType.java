/*
 * Lists the photo kinds used in BestPay identity checks. Each constant carries a code string equal
 * to its constant name and a Chinese label.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

/**
 * @Description: 翼支付认证部分照片类型
 **/
public enum IdentityType {

    ID("ID","身份证正面照片"),
    ID_BACK("ID_BACK","身份证反面面照片"),
    BUSINESS_LICENSE("BUSINESS_LICENSE","营业执照"),
    STORE_SIGNBOARD("STORE_SIGNBOARD","店铺招牌"),
    STORE_INTERIOR("STORE_INTERIOR","店铺内景"),
    SPECIAL_INDUSTRY_QUALIFY_1("SPECIAL_INDUSTRY_QUALIFY_1","特殊行业经营资质1"),
    SPECIAL_INDUSTRY_QUALIFY_2("SPECIAL_INDUSTRY_QUALIFY_2","特殊行业经营资质2"),
    SPECIAL_INDUSTRY_QUALIFY_3("SPECIAL_INDUSTRY_QUALIFY_3","特殊行业经营资质3"),
    SPECIAL_INDUSTRY_QUALIFY_4("SPECIAL_INDUSTRY_QUALIFY_4","特殊行业经营资质4"),
    SPECIAL_INDUSTRY_QUALIFY_5("SPECIAL_INDUSTRY_QUALIFY_5","特殊行业经营资质5");

    public final String code;
    /**
     * This field holds the Chinese label. It differs from the enum's built-in name() method, which
     * returns the constant name.
     */
    public final String name;

    IdentityType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans values() in order and returns the first constant whose code equals the argument, for
     * example getByCode("ID_BACK") returns ID_BACK. An unknown or null code returns null.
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
