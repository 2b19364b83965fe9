/*
 * Mutable bean that carries one merchant's signing submission: business licence, organization
 * code, legal-person certificate, store images, WeChat scene details, bank account, fee list,
 * contact data and merchant location. Lombok generates every accessor, so the class holds state
 * only and checks no field.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.condition;

import lombok.Data;

import java.util.List;

@Data
public class SaveMerchantSignedCondition {
    /**
     * Wrapper types such as Long and Byte let an unset field stay null instead of 0, so callers
     * must null-check before unboxing.
     */
    private Long registerId;
    private Long  merchantId;//商户id
    private Long managerId;//操作人
    //营业执照
    private String businessLicenseImg;//营业执照照片
    private String businessMerchantName;
    private String businessRegisteredAddress;
    private String businessRegisteredNumber;
    /**
     * Boxed Byte flag; null means not supplied, which is distinct from any numeric value.
     */
    private Byte businessTermIsLong;
    /**
     * Begin and end dates are plain strings with no format enforced here.
     */
    private String businessTermBegin;
    private String businessTermEnd;
    private String businessScope;

    //组织机构代码证
    private String organizationCodeValidityPeriodImg;
    private String organizationCode;
    private Byte organizationCodeValidityPeriodIsLong;
    private String organizationCodeValidityPeriodBegin;
    private String organizationCodeValidityPeriodEnd;

    //企业法人信息
    private String certificateFrontImg;
    private String certificateName;
    private String certificateCode;
    private String certificateBackImg;
    private Byte certificateIsLong;
    private String certificateBegin;
    private String certificateEnd;

    //身份证照片
    private String personalPhotoImg;

    //门店信息
    private String storeHeadImg;
    private String storeViewImg;
    private String storeCashierImg;
    private String wxCategory;
    private String specialQualificationImg;
    private String goodDescription;

    //微信商户场景
    private Byte offlineScene;
    /**
     * Each scene flag is a nullable Byte, while appScene is a String, so the two kinds are read
     * differently.
     */
    private Byte wxPublicNumberScene;
    private Byte websiteScene;
    private String appScene;
    private String storeAddress;
    private String wxPublicNumberName;
    private String publicNumberScreenShotImg;
    private String website;
    private Byte appOnline;
    private String appScreenShotImg;
    private String appDownloadAddress;

    //支付宝认证函
    private String aliAuthLetterImg;

    //联拉卡通签约资料
    private String lklAgreementImg;

    //其他资料
    private String othersImg;

    //银行卡照片
    private String bankCardFront;

    //对公对私  1=》对公，2=》对私
    private Byte bankAccountType;
    //银行户名
    private String bankAccountName;
    //银行账号
    private String bankAccountNo;
    //银行名字
    private String bankName;
    //银行支行号
    private String bankNo;
    //银行支行名称
    private String bankClearNo;
    //银行所在省份
    private String bankProvince;
    //银行所在城市
    private String bankCity;

    //联拉卡通行业许可证
    private String  industryLicensePhotoImg;

    //费率信息
    private List<MerchantSignedFeeCondition> feeLists;

    //其余信息补充
    private String shortName;
    private String contactName;
    private String contactMobile;
    private String servicePhoneNo;
    private String contactEmail;
    private String contactWxNumber;
    private String contactAliUsername;
    private String lklBizContent;
    private String lklMccCode;
    private String myBankMccCode;//明依行mcc

    private String merchantProvince; //商户所在地 省
    private String merchantCity; //商户所在地 市
    private String merchantDistrict; //商户所在地 区
    private String merchantAddress; //商户所在地 详细地址
    /**
     * Type codes arrive as strings, so "4" must be compared as text, not as a number.
     */
    private String merchantType; //商户类型 1=个人，2=小微，3=个体户，4=企业，5=政府机关，6=事业单位
}
