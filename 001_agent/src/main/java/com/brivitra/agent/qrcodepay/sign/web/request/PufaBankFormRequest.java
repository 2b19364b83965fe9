/*
 * Carries a multi-part bank onboarding form: a step number, a record id, and three nested sections
 * for basic, account and detail data. No field is constrained, so a request may send only one
 * section and leave the others null. Each section repeats merchantId on its own.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PufaBankFormRequest {

    /**
     * The step is an Integer with no range check, so any value binds.
     */
    private Integer step;
    private Long id;
    private MerchantBasicInfo merchantBasicInfo;
    private MerchantAccountInfo merchantAccountInfo;
    private MerchantDetailInfo merchantDetailInfo;

    /**
     * Basic section, where every value except the two ids and isHaveWxPublic is a string, so codes
     * such as feeType are not checked against a list.
     */
    @Getter
    @Setter
    public static class MerchantBasicInfo {

        private String name;
        private Long outMerchantId;
        private String feeType;
        private String mchDealType;
        private String chPayAuth;
        private String remark;
        private Long merchantId;
        private Integer isHaveWxPublic;
    }

    /**
     * Account section. Its region fields are strings here, and bankId and bankName both appear,
     * with nothing that keeps them consistent.
     */
    @Getter
    @Setter
    public static class MerchantAccountInfo {

        private String accountCode;
        private Long bankId;
        private String accountName;
        private String accountType;
        private String contactLine;
        private String bankName;
        private String province;
        private String city;
        private String county;
        private String idCardType;
        private String idCard;
        private String address;
        private String tel;
        private Long merchantId;
    }

    /**
     * Detail section. Each document photo comes in three string forms, a base field, a Url variant
     * and an Oss variant, for the identity, licence, protocol and org photos.
     */
    @Getter
    @Setter
    public static class MerchantDetailInfo {

        private String merchantShortName;
        private Long industrId;
        private String province;
        private String city;
        private String county;
        private String address;
        private String tel;
        private String email;
        private String legalPerson;
        private String customerPhone;
        private String principal;
        private String principalMobile;
        private String idCode;
        private String indentityPhoto;
        private String indentityPhotoUrl;
        private String indentityPhotoOss;
        private String licensePhoto;
        private String licensePhotoUrl;
        private String licensePhotoOss;
        private String protocolPhoto;
        private String protocolPhotoUrl;
        private String protocolPhotoOss;
        private String orgPhoto;
        private String orgPhotoUrl;
        private String orgPhotoOss;
        private String businessLicense;
        private Long merchantId;
    }
}
