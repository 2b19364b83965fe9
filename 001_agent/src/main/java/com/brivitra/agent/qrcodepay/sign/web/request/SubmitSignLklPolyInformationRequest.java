/*
 * Carries one submission of a stepped merchant form. step and lastStep place the payload in that
 * sequence, and the other fields hold fees, region codes, certificate, settlement account and
 * image values. Lombok generates accessors, and nothing here checks that the fields match the
 * step.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SubmitSignLklPolyInformationRequest {

    private Integer step;
    private BigDecimal wechatPayFee;
    private BigDecimal alipayWalletFee;
    private BigDecimal unionpayWalletFee;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private Byte certificateType;
    private BigDecimal debitRate;
    /**
     * This is a primitive boolean, so Lombok names the getter isLastStep, and an absent value
     * reads as false rather than null.
     */
    private boolean lastStep;
    private String settlePeriod;
    private Long merchantId;
    private String address;
    private String legalRepresentativeName;
    private String certificateNumber;
    private Date certificateStart;
    private Date certificateEnd;
    private Integer certificateIsLong;
    private String contactMobile;
    private String lakalaMerchantName;
    private String bizName;
    private String mccCode;
    private String bizContent;
    private Byte merchantType;
    private String idCard;
    private Byte accountKind;
    private String accountName;
    private String accountNo;
    private String clearingBankNo;
    private String openningBankName;
    private String openningBankNo;
    private String imgAgreement;
    private String imgCashier;
    private String imgStore;
    private String imgLintel;
    private String imgPersonalPhoto;
    private String imgBusinessLicence;
    private String imgBankCard;
    private String imgPassport;
    private String imgIdCardBehind;
    private String imgIdCardFront;
    private String businessLicenseNumber;
}
