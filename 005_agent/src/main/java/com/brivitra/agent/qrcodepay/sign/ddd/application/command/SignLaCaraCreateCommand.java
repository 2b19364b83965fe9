/*
 * Holds a record id, a Byte special status and the document images for one signing. Each of the
 * nine documents has a plain field and an Oss-suffixed twin, so both forms of an image travel
 * together.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class SignLaCaraCreateCommand {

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
    private String specialOss;
    private String businessLicenseOss;
    private String taxRegistrationOss;
    private String idCardOss;
    private String bankCardOss;
    private String storeFrontOss;
    private String storeCheckstandOss;
    private String storeInfoOss;
    private String greementOss;
}
