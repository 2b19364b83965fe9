/*
 * Stores one merchant's signing record: every field of SubmitSignLklPolyInformationCommand except
 * step and lastStep, with the same names and types, plus the row id, a Byte signStatus, isv id and
 * name, merchantNum, a callback url, a message, a pay channel id and create and update times.
 * AutoSignLklPolyMerchantExample filters on merchantId, merchantNum and signStatus.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.model;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class AutoSignLklPolyMerchant {

    /**
     * The fee fields and debitRate are BigDecimal, so decimal rates are kept exactly.
     */
    private BigDecimal unionpayWalletFee;
    private Long id;
    private String address;
    private String countyCode;
    private String cityCode;
    private String provinceCode;
    private String legalRepresentativeName;
    private Byte certificateType;
    private String certificateNumber;
    private Date certificateStart;
    private Date certificateEnd;
    private Integer certificateIsLong;
    private String contactMobile;
    private String lakalaMerchantName;
    private String bizName;
    private String businessLicenseNumber;
    private String mccCode;
    private String bizContent;
    private Byte merchantType;
    private BigDecimal alipayWalletFee;
    private BigDecimal wechatPayFee;
    private String settlePeriod;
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
    private Long merchantId;
    /**
     * signStatus is a Byte code and one of the three columns the matching Example class can filter
     * on.
     */
    private Byte signStatus;
    private String callbackUrl;
    private String message;
    private Long isvId;
    private String isvName;
    private String merchantNum;
    private Date createTime;
    private Date updateTime;
    private Integer payChannelId;
    private BigDecimal debitRate;
}
