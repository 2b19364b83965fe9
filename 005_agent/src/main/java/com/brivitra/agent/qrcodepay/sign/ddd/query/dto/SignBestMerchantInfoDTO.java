/*
 * Full signing detail for one merchant: identity, status and mode, addresses and region codes,
 * founding and operating period, audit history, photo references, bank account, MCC code and
 * business scope, contact and registration, and display names for addresses and regions. Lombok
 * @Data gives each field a getter and setter.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import java.util.List;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditDTO;
import lombok.Data;

@Data
public class SignBestMerchantInfoDTO {

    private Long id;
    private Long merchantId;
    private Integer status;
    private String subMerchant;
    private Integer signMode;
    private Byte applicationType;
    private String merchantName;
    private String merchantSimpleName;
    private String merchantAddress;
    private String merchantDetailAddress;
    private String branchOffice;
    private String areaCode;
    private Date foundTime;
    private String joinedPlatform;
    private String postCode;
    /**
     * Audit history as SignBestMerchantAuditDTO entries; null until set.
     */
    private List<SignBestMerchantAuditDTO> auditMessages;
    private String provinceCode;
    private String cityCode;
    /**
     * Each photo field is paired with a field ending in Path further down, for example doorPhoto
     * with doorPhotoPath; both are strings.
     */
    private String documentPhotoPositive;
    private String documentPhotoNegative;
    private String businessLicensePhoto;
    private String specialIndustryInfo;
    private String doorPhoto;
    private String interiorPhoto;
    private String checkstandPhoto;
    private String bank;
    private String accountNumber;
    private String accountName;
    private Integer accountType;
    private String bankAddress;
    private String subBranch;
    private String otherInfo;
    private String loginNo;
    private Date operatingPeriodStartTime;
    private Date operatingPeriodDeadline;
    /**
     * Kept as an Integer flag next to the start and deadline dates.
     */
    private Integer operatingPeriodIsLong;
    private String mccCode;
    private String businessScope;
    private String contactName;
    private String contactPhone;
    private String registrationNumber;
    /**
     * The FullName and Name fields hold display texts alongside the matching codes above, for
     * example provinceName next to provinceCode.
     */
    private String merchantAddressFullName;
    private String branchOfficeFullName;
    private String provinceName;
    private String cityName;
    private String documentPhotoPositivePath;
    private String documentPhotoNegativePath;
    private String businessLicensePhotoPath;
    private String specialIndustryInfoPath;
    private String doorPhotoPath;
    private String interiorPhotoPath;
    private String checkstandPhotoPath;
}
