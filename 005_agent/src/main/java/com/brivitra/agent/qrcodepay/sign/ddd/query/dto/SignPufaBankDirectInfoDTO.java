package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;

import com.brivitra.commons.RSAUtils;
import lombok.Data;

/**
 * One Pufa (Xingye) application as entered: the detail row (sign_xing_ye_merchant_detail), the basic
 * row (sign_xing_ye_merchant) and the settlement account (sign_xing_ye_account, its area, address and
 * phone as account*).
 */
@Data
public class SignPufaBankDirectInfoDTO {

    private Long id;
    private Long merchantId;
    private String merchantName;
    private Long payChannelId;
    private Byte status;
    private String errMsg;
    private Date createTime;

    private String mchId;
    private String name;
    private Long outMerchantId;
    private String feeType;
    private String mchDealType;
    private String chPayAuth;
    private String remark;
    private Integer isHaveWxPublic;

    private String merchantShortName;
    private Long industrId;
    private String county;
    private String address;
    private String tel;
    private String email;
    private String legalPerson;
    private String customerPhone;
    private String principal;
    private String principalMobile;
    private String idCode;
    private String businessLicense;
    private String indentityPhoto;
    private String licensePhoto;
    private String protocolPhoto;
    private String orgPhoto;

    private String accountCode;
    private Long bankId;
    private String accountName;
    private String accountType;
    private String contactLine;
    private String bankName;
    private String accountCounty;
    private String idCardType;
    private String idCard;
    private String accountAddress;
    private String accountTel;

    private String city;
    private String cityName;
    private String province;
    private String provinceName;
    private String accountCity;
    private String accountCityName;
    private String accountProvince;
    private String accountProvinceName;
    private String indentityPhotoOss;
    private String licensePhotoOss;
    private String protocolPhotoOss;
    private String orgPhotoOss;
    private String indentityPhotoUrl;
    private String licensePhotoUrl;
    private String protocolPhotoUrl;
    private String orgPhotoUrl;

    // sign_xing_ye_merchant_detail.encrypted and sign_xing_ye_account.encrypted: the repository
    // stores the phones, ID numbers and account code RSA-encrypted and flags the row 1.
    private Byte encrypted;
    private Byte accountEncrypted;

    public String getTel() { return plain(encrypted, tel); }
    public String getCustomerPhone() { return plain(encrypted, customerPhone); }
    public String getPrincipalMobile() { return plain(encrypted, principalMobile); }
    public String getIdCode() { return plain(encrypted, idCode); }
    public String getAccountCode() { return plain(accountEncrypted, accountCode); }
    public String getIdCard() { return plain(accountEncrypted, idCard); }
    public String getAccountTel() { return plain(accountEncrypted, accountTel); }

    private static String plain(Byte flag, String value) {
        return flag != null && flag == 1 ? RSAUtils.defaultDecrypt(value) : value;
    }
}
