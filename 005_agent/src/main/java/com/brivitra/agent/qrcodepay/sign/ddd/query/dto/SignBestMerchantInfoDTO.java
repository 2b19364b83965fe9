package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import java.util.List;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditDTO;
import lombok.Data;

@Data
public class SignBestMerchantInfoDTO {

    private Long id;
    private String merchantName;
    private String merchantSimpleName;
    private String merchantAddress;
    private String merchantDetailAddress;
    private String branchOffice;
    private String areaCode;
    private Date foundTime;
    private String joinedPlatform;
    private String postCode;
    private List<SignBestMerchantAuditDTO> auditMessages;
    private String provinceCode;
    private String cityCode;
    private String documentPhotoPositive;
    private String documentPhotoNegative;
    private String businessLicensePhoto;
    private String specialIndustryInfo;
    private String doorPhoto;
    private String interiorPhoto;
    private String checkstandPhoto;
    private String otherInfo;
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
