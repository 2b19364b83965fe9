/*
 * Carries a full merchant signing form in one object: identity and licence data, contact and
 * address, fee rates, and settlement bank account details, along with the merchant, manager and
 * step number it belongs to. Only the no-argument constructor exists, so every value arrives
 * through setters, and any field left unset stays null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import java.util.Date;
import lombok.Data;

@Data
public class MerchantSignAdaptCommand {

    private Long merchantId;
    private Integer step;
    private Long managerId;
    private String otherKey;
    private String otherPhoto;
    private String name;
    private String businessLicenseNo;
    /**
     * Each isPermanent flag here is a Boolean object, so it has three states: true, false, or null
     * when the caller never set it.
     */
    private Boolean isPermanentBusinessLicense;
    private Date businessLicenseDateStart;
    private Date businessLicenseDateEnd;
    private Boolean isPermanentOrgCode;
    private Date orgCodeDateStart;
    private Date orgCodeDateEnd;
    private Boolean isPermanentPrincipalCert;
    private Date principalCertDateStart;
    private Date principalCertDateEnd;
    private Byte focusSubscriptionType;
    /**
     * Fees are Float, so decimal rates are binary approximations; a value such as 0.38 is not
     * stored exactly.
     */
    private Float unionpayFeeL1;
    private Float unionpayFeeL2;
    private Byte accountType;
    private Byte settleAccountType;
    private String settlePersonCertNo;
    private Byte type;
    private String alias;
    private String mcc;
    private String contactName;
    private String contactMobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String orgCode;
    private String customerServiceTelephone;
    private String email;
    private String principalCertNo;
    private String principalName;
    private Float aliFee;
    private Float wechatFee;
    private String accountOwnerName;
    private String accountBankNo;
    private String accountBank;
    private String accountBankProvince;
    private String accountBankCity;
    private String accountBranchBankName;
    private String accountReserveMobile;
    private String openningBankNo;
    private String clearingBankNo;
}
