/*
 * Flattened view of a merchant's store sign-up record: identity and agent names, sign and shop
 * status codes, store profile and licence data, region codes and audit results. Lombok generates
 * accessors, and values are held as given with no conversion.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

@Getter
@Setter
public class AliPayMerchantInfoResponse {

    private Long id;
    private Long merchantId;
    private String merchantName;
    private String agentName;
    private String isvName;
    private Byte signStatus;
    private Byte openShopStatus;
    private String address;
    private String mainShopName;
    private String branchShopName;
    private String contactNumber;
    private String errorMsg;
    private String auditImages;
    private String authLetter;
    /**
     * BigDecimal keeps the average price exact in decimal; it is null when unset.
     */
    private BigDecimal avgPrice;
    private String box;
    private String brandLogo;
    private String brandName;
    private String businessCertificate;
    /**
     * Expiry values are strings while businessTime is a Date, so their formats are not tied
     * together here.
     */
    private String businessCertificateExpires;
    private Date businessTime;
    private Long categoryId;
    private String cityCode;
    private String districtCode;
    private Long implementId;
    private Integer isOperatingOnline;
    /**
     * Coordinates are strings, passed through without numeric parsing.
     */
    private String latitude;
    private String licence;
    private String licenceCode;
    private String licenceExpires;
    private String licenceName;
    private String longitude;
    private String mainImage;
    private String noSmoking;
    private String notifyMobile;
    private String onlineUrl;
    private String otherAuthorization;
    private String parking;
    private String provinceCode;
    private String valueAdded;
    private String wifi;
    private String storeId;
    private String applyId;
    private String auditStatus;
}
