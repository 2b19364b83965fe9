/*
 * Collects one merchant's sign application into a single bean. The record and merchant ids, status
 * and agreement flags and fee range sit at the top, and each form step is held in its own nested
 * object that stays null until a caller sets it. Lombok @Data generates accessors, equals,
 * hashCode and toString on the outer class and on each nested one, and the outer equals compares
 * the step objects through their own generated equals.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

/**
 * 网商银行签约资料, 分四步: 商户信息, 结算账户与费率, 照片, 微信渠道号。
 */
@Data
public class SignMyBankMerchantInfoDTO {

    private Long id;
    private Long merchantId;
    /**
     * Boxed Bytes: null means unset, and comparing one with a number unboxes it, so a null check
     * must come first.
     */
    private Byte signStatus;
    private Byte agreed;
    private String feeRange;
    private FirstStepInfo firstStepInfo;
    private SecondStepInfo secondStepInfo;
    private ThirdStepInfo thirdStepInfo;
    private WechatChannel wechatChannel;

    /**
     * Declared without static, so this class, like the other three step classes, can only be
     * created through an enclosing instance, as info.new FirstStepInfo().
     */
    @Data
    public class FirstStepInfo {
        private String merchantType;
        private String dealType;
        private String mccText;
        private String addressCodeText;
        private String tradeTypeList;
        private String payChannelList;
        private String mcc;
        private String province;
        private String city;
        private String district;
        private String address;
        private String alias;
        private String merchantName;
        private String contactMobile;
        private String contactName;
        private String contactWechatNumber;
        private String email;
        private String servicePhoneNo;
        private String partnerType;
        private String subscribeAppId;
        private String subscribeMerchId;
        private String path;
        private String appId;
        private String principalCertType;
        private String legalPerson;
        private String bussAuthNum;
        private String principalMobile;
        private String principalPerson;
        private String principalCertNo;
        private String certOrgCode;
    }

    @Data
    public class SecondStepInfo {
        /**
         * Also boxed Bytes, keeping null apart from zero.
         */
        private Byte supportPrepayment;
        private String settleMode;
        private Byte supportStage;
        private String accountType;
        private String branchProvince;
        private String branchCity;
        private String bankCertName;
        private String branchName;
        private String bankCardNo;
        private String contactLine;
        private String certType;
        private String certNo;
        private String certHolderAddress;
        private String otherBankCardNo;
        private String aliT1Fee;
        private String wxT1Fee;
        private String branchAddressText;
        /**
         * Both bounds and the two T1 fees are strings, so comparing them as amounts needs parsing
         * first.
         */
        private String feeLowLimit;
        private String feeTopLimit;
    }

    @Data
    public class ThirdStepInfo {
        private String certPhotoA;
        private String certPhotoB;
        private String licensePhoto;
        private String prgPhoto;
        private String industryLicensePhoto;
        private String shopPhoto;
        private String otherPhoto;
        private String personalPhoto;
        private String storeViewPhoto;
        private String storeCashierPhoto;
        private String merchantAgreementPhoto;
        private String siteCertify;
    }

    @Data
    public class WechatChannel {
        private String channelId;
        private String wechatMerchId;
        private String status;
    }
}
