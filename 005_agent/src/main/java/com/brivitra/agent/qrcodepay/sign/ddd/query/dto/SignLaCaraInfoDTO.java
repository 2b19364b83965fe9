/*
 * Signing documents plus a specialStatus byte. Each of nine document kinds, from businessLicense
 * to special, appears three times: a plain field, an Oss field and a Url field, for example
 * idCard, idCardOss and idCardUrl.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class SignLaCaraInfoDTO {

    private Long id;
    private Byte specialStatus;
    private String businessLicense;
    private String taxRegistration;
    private String idCard;
    private String bankCard;
    private String storeFront;
    private String storeCheckstand;
    private String storeInfo;
    private String greement;
    private String special;
    private String businessLicenseOss;
    private String taxRegistrationOss;
    private String idCardOss;
    private String bankCardOss;
    private String storeFrontOss;
    private String storeCheckstandOss;
    private String storeInfoOss;
    private String greementOss;
    private String specialOss;
    private String businessLicenseUrl;
    private String taxRegistrationUrl;
    private String idCardUrl;
    private String bankCardUrl;
    private String storeFrontUrl;
    private String storeCheckstandUrl;
    private String storeInfoUrl;
    private String greementUrl;
    private String specialUrl;
}
