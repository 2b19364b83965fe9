/*
 * Collects one merchant's signing form across steps: region codes, licence and certificate data,
 * rates, merchant and account kinds, settlement bank account and ten image references. Every field
 * except step and lastStep has a field of the same name and type in AutoSignLklPolyMerchant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class SubmitSignLklPolyInformationCommand {

    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String businessLicenseNumber;
    private Byte certificateType;
    /**
     * Rates are BigDecimal, so a value such as 0.38 keeps its exact decimal digits.
     */
    private BigDecimal debitRate;
    /**
     * lastStep and step are primitives, so when unset they read false and 0 rather than null,
     * unlike the boxed fields.
     */
    private boolean lastStep;
    private String settlePeriod;
    private int step;
    private BigDecimal unionpayWalletFee;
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
    private BigDecimal alipayWalletFee;
    private BigDecimal wechatPayFee;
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
}
