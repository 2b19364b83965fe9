/*
 * Enumerates kinds of merchant attachment image, such as ID card sides, bank card, business
 * licence and store photos, each carrying a Chinese display label.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common;

@Deprecated
public enum Attachment {

    /**
     * 身份证正面
     */
    ID_CARD_FRONT("身份证正面"),
    /**
     * 身份证反面
     */
    ID_CARD_BEHIND("身份证反面"),
    /**
     * 银行卡
     */
    BANK_CARD("银行卡"),
    /**
     * 营业执照
     */
    BUSINESS_LICENCE("营业执照"),
    /**
     * 合影照片
     */
    PERSONAL_PHOTO("合影照片"),
    /**
     * 商户照片
     */
    MERCHANT_PHOTO("商户照片"),
    /**
     * 店内实景
     */
    MERCHANT_SCENERY("店内实景"),
    /**
     * 店内收银台
     */
    MERCHANT_CASH("店内收银台"),
    /**
     * 附件协议
     */
    MERCHANT_AGREEMENT("附件协议"),
    /**
     * 护照
     */
    PASSPORT_PHOTO("护照")
    ;

    /**
     * Set once by the constructor and read directly by callers, since there is no getter.
     */
    public String desc;


    Attachment(String desc) {
        this.desc = desc;
    }
}
