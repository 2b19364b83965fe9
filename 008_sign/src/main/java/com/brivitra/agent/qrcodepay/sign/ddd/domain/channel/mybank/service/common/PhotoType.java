/*
 * Lists thirteen image categories, each with a display label read through getName. Unlike the
 * sibling enums, these constants have no numeric or string code and no lookup method.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common;

public enum PhotoType {

    /**身份证正面  */
    ID_CARD_FRONT("身份证正面"),

    /**身份证反面  */
    ID_CARD_BEHIND("身份证反面"),

    /**营业执照  */
    BUSINESS_LICENCE("营业执照"),

    /**商户照片  */
    MERCHANT_PHOTO("商户照片"),

    /**银行卡  */
    BANK_CARD("银行卡"),

    /**合影照片  */
    PERSONAL_PHOTO("合影照片"),

    /**店内实景  */
    MERCHANT_SCENERY("店内实景"),

    /**店内收银台  */
    MERCHANT_CASH("店内收银台"),

    /**附件协议  */
    MERCHANT_AGREEMENT("附件协议"),

    /**护照 */
    PASSPORT_PHOTO("护照"),

    /**组织机构代码证 */
    PRG_PHOTO("组织机构代码证"),

    /**开户许可证 */
    OPENING_ACCOUNT("开户许可证"),

    /**其他图片 */
    OTHER_PHOTO("其他图片");

    /**
     * Set only by the constructor, and no setter exists.
     */
    private String name;

    PhotoType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
