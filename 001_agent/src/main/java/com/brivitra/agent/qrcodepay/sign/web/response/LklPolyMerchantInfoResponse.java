/*
 * Holds one merchant's signing record as a plain data object for a web response: identity and sign
 * status, address and business codes, the legal representative's certificate, the settlement
 * account, fee rates and image fields. It has no logic of its own, so it is filled and read only
 * through the setters and getters that Lombok generates.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class LklPolyMerchantInfoResponse {
    private Long id;
    private Long merchantId;
    private String merchantName;
    /**
     * Boxed Byte, so an unset status stays null rather than 0.
     */
    private Byte signStatus;
    private String message;
    private String lakalaMerchantName;
    private String bizName;
    private String businessLicenseNumber;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String address;
    private String mccCode;
    private String bizContent;
    private String legalRepresentativeName;
    private Byte certificateType;
    private String certificateNumber;
    private Date certificateStart;
    private Date certificateEnd;
    private Integer certificateIsLong;
    private String contactMobile;
    private Byte merchantType;
    private String openningBankNo;
    private String openningBankName;
    private String clearingBankNo;
    private String accountNo;
    private String accountName;
    private Byte accountKind;
    private String idCard;
    private String settlePeriod;
    /**
     * The generated equals compares these with BigDecimal.equals, which checks scale, so 0.60 and
     * 0.6 make two otherwise equal responses unequal.
     */
    private BigDecimal debitRate;
    private BigDecimal wechatPayFee;
    private BigDecimal alipayWalletFee;
    private BigDecimal unionpayWalletFee;
    private String imgIdCardFront;
    private String imgIdCardBehind;
    private String imgPassport;
    private String imgBankCard;
    private String imgBusinessLicence;
    private String imgPersonalPhoto;
    private String imgLintel;
    private String imgStore;
    private String imgCashier;
    private String imgAgreement;
    /**
     * Each image has a second field ending in Path; both are plain strings, and nothing here links
     * one to the other.
     */
    private String imgIdCardFrontPath;
    private String imgIdCardBehindPath;
    private String imgPassportPath;
    private String imgBankCardPath;
    private String imgBusinessLicencePath;
    private String imgPersonalPhotoPath;
    private String imgLintelPath;
    private String imgStorePath;
    private String imgCashierPath;
    private String imgAgreementPath;
    private String mccCodeFullName;
    private String bizContentFullName;
    private String registeredAddressFullName;
    //注册地址
    private String registeredAddress;
    //费率区间
    private String feeRange;
    //银联钱包费率档别
    private String unionpayWalletFeeConfig;
}
