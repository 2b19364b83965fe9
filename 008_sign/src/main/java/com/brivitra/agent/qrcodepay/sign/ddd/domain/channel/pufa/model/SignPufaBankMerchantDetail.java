/*
 * Holds a merchant's application details for a pay channel. It covers the short name, industrId,
 * location, phones, email, legal person and principal, idCode and a businessLicense. Each of four
 * documents is kept in three fields: a Url field, a plain field and an Oss field. A status byte
 * with errMsg records the outcome.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SignPufaBankMerchantDetail {

    private Long merchantId;
    private String tel;
    private String customerPhone;
    private String principalMobile;
    private String idCode;
    /**
     * Boxed Byte, so a record can hold no status at all, unlike a primitive that would read as 0.
     */
    private Byte status;
    private String errMsg;
    private Long id;
    private String merchantShortName;
    private Long industrId;
    private String province;
    private String address;
    private String city;
    private String email;
    private String legalPerson;
    private String principal;
    /**
     * Each document appears as a trio, such as indentityPhotoUrl, indentityPhoto and
     * indentityPhotoOss; the Oss members are declared further down, apart from the other two.
     */
    private String indentityPhotoUrl;
    private String indentityPhoto;
    private String licensePhotoUrl;
    private String licensePhoto;
    private String protocolPhotoUrl;
    private String protocolPhoto;
    private String orgPhotoUrl;
    private String orgPhoto;
    private Date createTime;
    private Long payChannelId;
    private String indentityPhotoOss;
    private String licensePhotoOss;
    private String protocolPhotoOss;
    private String orgPhotoOss;
    private String county;
    private String businessLicense;

    /**
     * Thirty-two arguments, mostly Strings, each assigned to the field of the same name. The order
     * differs from the field list: id comes first, merchantId twenty-second, and the four Oss
     * fields come after status and payChannelId. A positional mistake compiles silently, so
     * callers must match this signature exactly.
     */
    public SignPufaBankMerchantDetail(Long id, String merchantShortName, Long industrId, String province, String address, String city, String tel, String email, String legalPerson, String customerPhone, String principal, String principalMobile, String idCode, String indentityPhotoUrl, String indentityPhoto, String licensePhotoUrl, String licensePhoto, String protocolPhotoUrl, String protocolPhoto, String orgPhotoUrl, String orgPhoto, Long merchantId, Date createTime, Byte status, String errMsg, Long payChannelId, String indentityPhotoOss, String licensePhotoOss, String protocolPhotoOss, String orgPhotoOss, String county, String businessLicense) {
        this.id = id;
        this.merchantShortName = merchantShortName;
        this.industrId = industrId;
        this.province = province;
        this.address = address;
        this.city = city;
        this.tel = tel;
        this.email = email;
        this.legalPerson = legalPerson;
        this.customerPhone = customerPhone;
        this.principal = principal;
        this.principalMobile = principalMobile;
        this.idCode = idCode;
        this.indentityPhotoUrl = indentityPhotoUrl;
        this.indentityPhoto = indentityPhoto;
        this.licensePhotoUrl = licensePhotoUrl;
        this.licensePhoto = licensePhoto;
        this.protocolPhotoUrl = protocolPhotoUrl;
        this.protocolPhoto = protocolPhoto;
        this.orgPhotoUrl = orgPhotoUrl;
        this.orgPhoto = orgPhoto;
        this.merchantId = merchantId;
        this.createTime = createTime;
        this.status = status;
        this.errMsg = errMsg;
        this.payChannelId = payChannelId;
        this.indentityPhotoOss = indentityPhotoOss;
        this.licensePhotoOss = licensePhotoOss;
        this.protocolPhotoOss = protocolPhotoOss;
        this.orgPhotoOss = orgPhotoOss;
        this.county = county;
        this.businessLicense = businessLicense;
    }
}
