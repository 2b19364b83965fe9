/*
 * Collects a merchant's company data, document and shop photos, and settlement bank account in one
 * form, with a validateFlag alongside. Photos are held as strings, the founding time as a Date,
 * and accountType and validateFlag as Integer objects, which stay null when a caller does not set
 * them.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import java.util.Date;
import lombok.Data;

@Data
public class SubmitSignBestMerchantInfoCommand {

    private Integer validateFlag;
    private Long merchantId;
    private String merchantName;
    private String merchantSimpleName;
    private String merchantAddress;
    private String merchantDetailAddress;
    private String branchOffice;
    private String areaCode;
    private Date foundTime;
    private String joinedPlatform;
    private String postCode;
    private String documentPhotoPositive;
    private String documentPhotoNegative;
    private String businessLicensePhoto;
    private String specialIndustryInfo;
    private String doorPhoto;
    private String interiorPhoto;
    private String checkstandPhoto;
    private String bank;
    private String bankAccountNumber;
    private String accountNumber;
    private String accountName;
    private Integer accountType;
    private String bankAddress;
    private String otherInfo;
    private String subBranch;
}
