/*
 * Holds one merchant's signing application as a plain data holder: company registration and
 * organization code documents, the legal representative's ID, store and channel photos, business
 * scenes, marketing contacts, MCC codes, the settlement bank account and per-channel fees.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString over every field, so
 * adding a field changes equality and string output too. Each photo field is a list of ImageDTO so
 * one item can hold several images, and each validity period is a Byte long-term flag plus begin
 * and end strings.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import lombok.Data;

import java.util.List;

@Data
public class MerchantSignedInfoDTO {
    /**
     * Boxed Long, so it stays null until set; unboxing an unset value to a primitive long throws
     * NullPointerException.
     */
    private Long registerId;
    private Long merchantId;//商家id

    //基础信息
    private String displayName;                           //商家展示名称

    private List<ImageDTO> businessLicenseImg;            //营业执照 yingyezhizhao

    private String businessMerchantName;                  //企业名称

    private String businessRegisteredAddress;             //营业执照注册地址

    private String businessRegisteredNumber;              //注册号/统一社会信用代码

    /**
     * The class does not tie this flag to the begin and end strings below; any consistency between
     * them is left to the code that fills or reads this object.
     */
    private Byte businessTermIsLong;                      //营业期限长期 changqi

    /**
     * Dates are plain Strings, so this class checks neither their format nor that the begin comes
     * before businessTermEnd.
     */
    private String businessTermBegin;         //营业期限始

    private String businessTermEnd;           //营业期限止

    private String businessScope;                         //经营范围

    private List<ImageDTO> organizationCodeValidityPeriodImg;          //组织机构代码证有效期 zuzhijigouzhengyouxiaoqi  (多张图片)

    private String organizationCode;                      //组织机构代码

    private Byte organizationCodeValidityPeriodIsLong;                    //组织机构代码证有效期长期    chagnqi

    private String organizationCodeValidityPeriodBegin;       //组织机构代码证有效期始

    private String organizationCodeValidityPeriodEnd;         //组织机构代码证有效期止

    private List<ImageDTO> certificateFrontImg;            //法人身份证正面照片

    private String certificateName;                       //姓名

    private String certificateCode;                       //身份证号码

    private List<ImageDTO> certificateBackImg;             //法人证件反面照片

    private Byte certificateIsLong;                       //身份证有效期长期      changqi

    private String certificateBegin;                     //身份证有效期始

    private String certificateEnd;                       //身份证有效期止

    private List<ImageDTO> personalPhotoImg;               //手持证件照

    private List<ImageDTO> storeHeadImg;

    private List<ImageDTO> storeViewImg;

    private List<ImageDTO> storeCashierImg;

    private String wxCategory;                            //二级经营类目    weixinjingyingleimu

    private List<ImageDTO> specialQualificationImg;        //特殊资质图片    teshuzizhitupian

    private String goodDescription;

    /**
     * These scene fields are Byte while appScene is a String, so code reading all four scenes
     * cannot handle them the same way.
     */
    private Byte offlineScene;                            //线下场所

    private Byte wxPublicNumberScene;                     //微信公众号

    private Byte websiteScene;                            //微信支付网站

    private String appScene;                              //APP

    private String storeAddress;                          //门店地址

    private String wxPublicNumberName;                    //微信公众帐号名称

    private List<ImageDTO> publicNumberScreenShotImg;      //公众号页面截图  gongzhonghaotupian

    private String website;                               //网站

    private Byte appOnline;                               //app是否上线

    private List<ImageDTO> appScreenShotImg;               //app截图

    private String appDownloadAddress;                    //app下载地址

    private List<ImageDTO> aliAuthLetterImg;               //支付宝授权函截图 zhifubaoshouquanhanshangji  （图片）

    private List<ImageDTO> lklAgreementImg;            //lkl协议照片

    private List<ImageDTO> othersImg;                  //其他资质(自定义上传)

    private String shortName;                             //商户简称

    private String contactName;                           //营销联系人姓名

    private String contactMobile;                         //营销联系人手机号

    private String servicePhoneNo;                        //客服热线

    private String contactEmail;                          //营销联系人邮箱

    private String contactWxNumber;                       //营销联系人微信号

    private String contactAliUsername;                    //支付宝登录账号

    private String lklBizContent;                         //lkl商务范围描述

    private String lklMccCode;                            //lkl商务范围MCC码

    private String myBankMccCode;                         //MyBank商户类目

    private String myBankSmsVaildCode;                    //MyBank短信验证码

    private String merchantProvince;                      //生意所在地省

    private String merchantCity;                          //生意所在地市

    private String merchantDistrict;                      //生意所在地区

    private String merchantAddress;                       //营业地址

    private List<ImageDTO> bankCardFront;                  //银行卡正面图片   yinhangkazhenmiantupian

    /**
     * Only 1 and 2 are described in the comment, but the Byte type accepts any value from -128 to
     * 127, or null when unset.
     */
    private Byte bankAccountType;                         //银行卡类型：1：对公 2：对私

    private String bankAccountName;                       //开户账户姓名

    private String bankAccountNo;                         //开户账号

    private String bankName;                              //开户银行名称

    private String bankNo;                                //开户银行行号

    private String bankClearNo;                           //开户银行清算行号

    private String bankProvince;                          //开户银行所在地省

    private String bankCity;                              //开户银行所在地市

    private List<ImageDTO> industryLicensePhotoImg;        //行业许可证照片(自定义上传)

    /**
     * Each payment channel has its own FeeDTO object, and each of the three stays null until set.
     */
    private FeeDTO wxFee;

    private FeeDTO aliFee;

    private FeeDTO unionFee;

    /**
     * A free String with no allowed values defined in this class.
     */
    private String merchantType;                        //商户类型

}
