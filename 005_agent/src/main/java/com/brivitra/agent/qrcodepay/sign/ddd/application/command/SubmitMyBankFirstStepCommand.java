/*
 * Carries merchant profile data for a first step: merchant kind and deal type, name and alias,
 * contact and address, certificates and principal person, and partner and app ids. Every value is
 * a String except the two Long ids, and with no explicit constructor all are filled by setters;
 * unset fields stay null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class SubmitMyBankFirstStepCommand {

    private Long merchantId;
    private String merchantType;
    private String dealType;
    private Long id;
    private String merchantName;
    private String alias;
    private String mcc;
    private String contactName;
    private String contactMobile;
    private String contactWechatNumber;
    private String province;
    private String city;
    private String district;
    private String address;
    private String servicePhoneNo;
    private String email;
    private String otherInfo;
    private String bussAuthNum;
    private String certOrgCode;
    private String principalCertType;
    private String principalCertNo;
    private String principalPerson;
    private String legalPerson;
    private String principalMobile;
    private String partnerType;
    private String appId;
    private String subscribeAppId;
    private String path;
    private String subscribeMerchId;
}
