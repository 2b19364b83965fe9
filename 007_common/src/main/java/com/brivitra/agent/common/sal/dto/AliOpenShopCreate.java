/*
 * Carries the fields of one shop-creation request as an AlipayObject. The Alipay SDK writes each
 * field under the name given in its @ApiField annotation, so that name, not the Java field name,
 * is what goes over the wire. Lombok @Data supplies the getters and setters. Nothing here checks
 * or fills any value; every field is set by the caller.
 */
package com.brivitra.agent.common.sal.dto;

import com.alipay.api.AlipayObject;
import com.alipay.api.internal.mapping.ApiField;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Biz content of the Alipay offline-market shop creation (alipay.offline.market.shop.create);
 * the API field names are given by @ApiField for the SDK's JSONWriter.
 */
@Data
public class AliOpenShopCreate extends AlipayObject {

    /**
     * Serialization version of the class; changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    @ApiField("store_id")
    private String storeId;

    /**
     * The category id is held as a number, while the province, city and district codes below are
     * held as strings.
     */
    @ApiField("category_id")
    private Long categoryId;

    @ApiField("brand_name")
    private String brandName;

    @ApiField("brand_logo")
    private String brandLogo;

    @ApiField("main_shop_name")
    private String mainShopName;

    @ApiField("branch_shop_name")
    private String branchShopName;

    @ApiField("province_code")
    private String provinceCode;

    @ApiField("city_code")
    private String cityCode;

    @ApiField("district_code")
    private String districtCode;

    @ApiField("address")
    private String address;

    @ApiField("longitude")
    private String longitude;

    @ApiField("latitude")
    private String latitude;

    @ApiField("contact_number")
    private String contactNumber;

    @ApiField("notify_mobile")
    private String notifyMobile;

    @ApiField("main_image")
    private String mainImage;

    @ApiField("audit_images")
    private String auditImages;

    /**
     * Held as a Date, so the text sent for business_time depends on how the SDK writer formats
     * dates, not on a string chosen here.
     */
    @ApiField("business_time")
    private Date businessTime;

    @ApiField("wifi")
    private String wifi;

    @ApiField("parking")
    private String parking;

    @ApiField("value_added")
    private String valueAdded;

    /**
     * The average price is kept as a BigDecimal, so the amount is carried without the binary
     * rounding a double would introduce.
     */
    @ApiField("avg_price")
    private BigDecimal avgPrice;

    @ApiField("isv_uid")
    private String isvUid;

    @ApiField("licence")
    private String licence;

    @ApiField("licence_code")
    private String licenceCode;

    @ApiField("licence_name")
    private String licenceName;

    @ApiField("business_certificate")
    private String businessCertificate;

    @ApiField("business_certificate_expires")
    private String businessCertificateExpires;

    @ApiField("auth_letter")
    private String authLetter;

    /**
     * Boxed Integer, so the flag can stay null instead of defaulting to 0 as a primitive would.
     */
    @ApiField("is_operating_online")
    private Integer isOperatingOnline;

    @ApiField("online_url")
    private String onlineUrl;

    @ApiField("operate_notify_url")
    private String operateNotifyUrl;

    @ApiField("implement_id")
    private Long implementId;

    @ApiField("no_smoking")
    private String noSmoking;

    @ApiField("box")
    private String box;

    /**
     * Per-request identifier supplied by the caller; nothing in this class generates one.
     */
    @ApiField("request_id")
    private String requestId;

    @ApiField("other_authorization")
    private String otherAuthorization;

    @ApiField("licence_expires")
    private String licenceExpires;

    @ApiField("op_role")
    private String opRole;

    @ApiField("biz_version")
    private String bizVersion;
}
