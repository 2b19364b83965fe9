/*
 * Business parameters of a 蓝海 activity application. The Alipay SDK serializes them under their
 * ApiField names: scene, merchant_logon, province, city and district codes, address, the licence
 * fields, and the shop entrance and indoor pictures, all as strings.
 */
package com.brivitra.agent.promote.mvc.service.model;

import com.alipay.api.AlipayObject;
import com.alipay.api.internal.mapping.ApiField;
import lombok.Data;

/**
 * 蓝海活动申报业务参数
 */
@Data
public class AliLanHaiAddModel extends AlipayObject {

    @ApiField("biz_scene")
    private String bizScene;

    @ApiField("merchant_logon")
    private String merchantLogon;

    /**
     * These codes are strings, while the merchant classes hold province and city as Integer, so
     * values must be converted before they are set here.
     */
    @ApiField("province_code")
    private String provinceCode;

    @ApiField("city_code")
    private String cityCode;

    @ApiField("district_code")
    private String districtCode;

    @ApiField("address")
    private String address;

    @ApiField("business_lic")
    private String businessLic;

    @ApiField("food_service_lic")
    private String foodServiceLic;

    @ApiField("food_health_lic")
    private String foodHealthLic;

    @ApiField("food_business_lic")
    private String foodBusinessLic;

    @ApiField("food_circulate_lic")
    private String foodCirculateLic;

    @ApiField("food_production_lic")
    private String foodProductionLic;

    @ApiField("tobacco_lic")
    private String tobaccoLic;

    @ApiField("shop_entrance_pic")
    private String shopEntrancePic;

    @ApiField("indoor_pic")
    private String indoorPic;
}
