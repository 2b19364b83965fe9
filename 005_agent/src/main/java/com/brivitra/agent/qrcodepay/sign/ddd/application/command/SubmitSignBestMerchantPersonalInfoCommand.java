/*
 * Carries the personal-type merchant form for one step: name, address, login number, region and
 * mcc codes, business scope, contact, registration number and photo references.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import java.util.Date;
import lombok.Data;

@Data
public class SubmitSignBestMerchantPersonalInfoCommand {

    private Integer step;
    private Long merchantId;
    private String merchantName;
    private String merchantDetailAddress;
    private String loginNo;
    private Date operatingPeriodStartTime;
    private Date operatingPeriodDeadline;
    /**
     * The long-term flag is an Integer rather than a Boolean and sits beside the start and
     * deadline dates of the operating period.
     */
    private Integer operatingPeriodIsLong;
    private String provinceCode;
    private String cityCode;
    private String mccCode;
    private String businessScope;
    private String contactName;
    private String contactPhone;
    private String registrationNumber;
    private String documentPhotoNegative;
    private String documentPhotoPositive;
    private String businessLicensePhoto;
    private String doorPhoto;
    private String interiorPhoto;
}
