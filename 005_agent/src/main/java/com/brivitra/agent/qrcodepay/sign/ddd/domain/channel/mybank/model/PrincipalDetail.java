/*
 * Holds the principal's certificate type and number, legal person, authorization number, mobile,
 * name and organization code as plain strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import lombok.Data;

@Data
public class PrincipalDetail {

    private String principalCertType;
    private String legalPerson;
    private String bussAuthNum;
    private String principalMobile;
    private String principalPerson;
    private String principalCertNo;
    private String certOrgCode;
}
