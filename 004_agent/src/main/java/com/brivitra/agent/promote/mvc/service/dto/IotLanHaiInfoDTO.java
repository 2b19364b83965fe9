/*
 * Detail record for a merchant's application, with status, last failure reason, isDirected flag,
 * category, region codes and address, Ali merchant user id, and a set of licence and shop images.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class IotLanHaiInfoDTO {

    private Long id;

    private String lastFailReason;

    private Byte isDirected;

    private Long merchantId;

    private Byte status;

    private String merchantName;

    private String categoryName;

    private Long categoryId;

    /**
     * Province, city and district are held as integer codes rather than names.
     */
    private Integer province;

    private Integer city;

    private Integer district;

    private String address;

    private String aliMerchantUserId;

    /**
     * Each image comes as a pair of a plain field and a matching Url field, as with
     * businessLicense and businessLicenseUrl.
     */
    private String businessLicense;

    private String businessLicenseUrl;

    private String foodServiceLicence;

    private String foodServiceLicenceUrl;

    private String foodHygieneLicense;

    private String foodHygieneLicenseUrl;

    private String foodBusinessLicense;

    private String foodBusinessLicenseUrl;

    private String foodCirculationLicense;

    private String foodCirculationLicenseUrl;

    private String foodProductionLicense;

    private String foodProductionLicenseUrl;

    private String shopOutPhoto;

    private String shopOutPhotoUrl;

    private String shopIndoorPhoto;

    private String shopIndoorPhotoUrl;

    private String tobaccoBrandLicense;

    private String tobaccoBrandLicenseUrl;
}
