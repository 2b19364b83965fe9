/*
 * Domain model of one Alipay shop: location codes and coordinates, brand, images, licence and
 * certificate data, contact numbers and amenity text. Field names and types match
 * SaveAliShopCommand, which adds only the record id, so the two can be filled from each other name
 * by name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class AliShop {

    private String address;
    private String auditImages;
    private String authLetter;
    /**
     * avgPrice is BigDecimal, so a price like 35.50 keeps both decimal digits exactly.
     */
    private BigDecimal avgPrice;
    private String box;
    private String branchShopName;
    private String brandLogo;
    private String brandName;
    private String businessCertificate;
    private String businessCertificateExpires;
    private Date businessTime;
    private Long categoryId;
    private String cityCode;
    private String contactNumber;
    private String districtCode;
    private Long implementId;
    private Integer isOperatingOnline;
    private String latitude;
    private String licence;
    private String licenceCode;
    private String licenceExpires;
    private String licenceName;
    private String longitude;
    private String mainImage;
    private String mainShopName;
    private String noSmoking;
    private String notifyMobile;
    private String onlineUrl;
    private String otherAuthorization;
    private String parking;
    private String provinceCode;
    private String valueAdded;
    private String wifi;
}
