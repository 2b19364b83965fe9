/*
 * Holds the data for one merchant signing command as a plain mutable object. It covers identity,
 * contact, principal, address, bank account and photo fields, plus timestamps, a numeric type and
 * an ossKey, with no validation or behaviour of its own.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, plus a no-argument
 * constructor and one taking all fields in declaration order. Reordering or inserting fields
 * therefore changes that constructor's parameter order for every caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SignPublicMerchantCommand {

    private Long id;

    private Long merchantId;

    private String merchantType;

    private String merchantName;

    private String alias;

    private String dealType;

    private String mcc;

    private String mccText;

    private String contactName;

    private String contactWechatNumber;

    private String contactMobile;

    private String principalCertNo;

    private String principalPerson;

    private String principalMobile;

    private String provinceCode;

    private String cityCode;

    private String countyCode;

    private String addressCodeText;

    private String address;

    private String email;

    private String licenseNum;

    private String bankPersonName;

    private String bankCode;

    private String bankName;

    private String bankBranchName;

    private String bankCardNo;

    private String contactLine;

    private String accountType;

    private String certPhotoA;

    private String certPhotoB;

    private String bankCardPhoto;

    private String storePhoto;

    private String shopPhoto;

    private String licensePhoto;

    private Date createTime;

    private Date updateTime;

    /**
     * This is boxed, so after the no-argument constructor it stays null until set, and code that
     * unboxes it must handle that case.
     */
    private Integer type;

    private String ossKey;
}
