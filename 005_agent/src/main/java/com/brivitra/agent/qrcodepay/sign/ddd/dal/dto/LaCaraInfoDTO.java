/*
 * Returns a merchant's Byte status, name and contact data with its document image fields; the nine
 * image field names match the plain fields of SignLaCaraCreateCommand.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class LaCaraInfoDTO {

    private Byte laCaraStatus;
    private String merchantName;
    private String contact;
    private String mobilePhone;
    private String businessLicense;
    private String taxRegistration;
    private String idCard;
    private String bankCard;
    private String storeFront;
    private String storeCheckstand;
    private String storeInfo;
    private String greement;
    private String special;
}
