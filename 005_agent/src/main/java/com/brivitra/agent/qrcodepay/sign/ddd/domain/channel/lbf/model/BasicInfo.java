/*
 * Holds a merchant's basic registration and contact details (phones, name, addresses,
 * representative, email, fax, category) as plain strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model;

import lombok.Data;

@Data
public class BasicInfo {

    private String mobilePhone;
    private String lbfMerchantName;
    private String registeredAddress;
    private String businessAddress;
    private String corporateRepresentative;
    private String contact;
    private String telephone;
    private String email;
    private String fax;
    private String category;
}
