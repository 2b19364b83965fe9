/*
 * Carries one step of 浦发 (兴业) onboarding data to PufaBankDomainService.createPufaBankInfo: id
 * names the detail record, and only the payload matching step is read, the other two being ignored
 * for that call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.command;

import lombok.Data;

/**
 * 浦发 (兴业) 进件资料, 分三步提交: 基本信息, 结算账户, 商户详情; step 指明本次提交哪一步。
 */
@Data
public class CreatePufaBankCommand {

    /**
     * Detail record id; createPufaBankInfo rejects a null id before loading anything.
     */
    private Long id;
    private PufaBankStep step;
    private MerchantBasicInfo merchantBasicInfo;
    private MerchantAccountInfo merchantAccountInfo;
    private MerchantDetailInfo merchantDetailInfo;

    /**
     * The nested payload types are inner, non-static classes, so creating one needs an enclosing
     * command, e.g. command.new MerchantBasicInfo().
     */
    @Data
    public class MerchantBasicInfo {
        private String name;
        private Long outMerchantId;
        private String feeType;
        private String mchDealType;
        private String chPayAuth;
        private String remark;
        /**
         * Each payload carries its own merchantId alongside the command's id.
         */
        private Long merchantId;
        private Integer isHaveWxPublic;
    }

    @Data
    public class MerchantAccountInfo {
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

    @Data
    public class MerchantDetailInfo {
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
        /**
         * Pictures come in groups of three fields, base name, Url and Oss, for the identity,
         * license, protocol and organization photos.
         */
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
