/*
 * Lists the kinds of uploaded image. Each carries a numeric type from 1 to 17, a label, and a
 * field name. getByFieldName maps a field name back to its kind. Types 1 to 9 cover business scene
 * and supporting material pictures, and 10 to 17 cover subject documents.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

public enum ImageTypes {
    SPECIAL_QUALIFICATION(1, "特殊资质图片", "AutoQualificationPhoto"),
    STORE_ENTRANCE_PIC(2, "门店门头照图片", "AutoStoreEntrancePic"),
    INDOOR_PIC(3, "门店场景图片", "AutoIndoorPic"),
    PUBLIC_NUMBER_SCREEN_SHOT(4, "公众号截图图片", "AutoScreenShotPhoto"),
    MINI_PROGRAM_SCREEN_SHOT(5, "小程序截图图片", "AutoMiniProgramScreenShot"),
    APP_SCREEN_SHOT(6, "app界面截图图片", "AutoAppScreenShot"),
    WEB_AUTHORISATION(7, "网站授权函图片", "AutoWebAuthorisation"),
    WEWORK_PICS(8, "企业微信页面截图", "AutoWeworkPics"),
    OTHERS(9, "补充材料", "AutoOtherPhoto"),
    //subject_specification_info
    PHOTOCOPY_OF_CERTIFICATE(10, "身份证正面照片", "AutoCertPhotoA"),
    PHOTOCOPY_OF_CERTIFICATE_BACK(11, "身份证反面照片", "AutoCertPhotoB"),
    PHOTOCOPY(12, "证件照片", "AutoPhotoCopy"),
    BANK_CARD_FRONT(13, "银行卡正面照片", "AutoBankCardFront"),
    BUSINESS_LICENSE(14, "营业执照照片", "AutoLicensePhoto"),
    ORGANISATION_CODE_CERTIFICATE(15, "组织结构代码证照片", "AutoPrgPhoto"),
    CERT_COPY(16, "登记证书照片", "AutoCertCopy"),
    CERTIFICATE_LETTER_COPY(17, "单位证明函照片", "AutoCertificateLetterCopy"),
    ;

    private Integer type;
    private String desc;
    /**
     * Has no getter; it is read only by getByFieldName.
     */
    private String fieldName;

    /**
     * 通过构造函数，实现为枚举创建成员变量，利用get**获取。
     */
    ImageTypes(Integer type, String desc, String fieldName) {
        this.type = type;
        this.desc = desc;
        this.fieldName = fieldName;
    }

    /**
     * 内部成员方法实现枚举取值
     */
    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 通过字段名获取枚举
     */
    public static ImageTypes getByFieldName(String fieldName) {
        for (ImageTypes ele : ImageTypes.values()) {
            // The match is exact and case-sensitive. For example, "AutoCertPhotoB" returns
            // PHOTOCOPY_OF_CERTIFICATE_BACK, while "autocertphotob" returns null. Because the call
            // is made on the stored name, a null argument also returns null instead of throwing.
            if (ele.fieldName.equals(fieldName)) {
                return ele;
            }
        }
        return null;
    }
}
