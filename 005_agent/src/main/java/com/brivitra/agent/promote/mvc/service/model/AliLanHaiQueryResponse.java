/*
 * Models the body of an Alipay API reply. Each field is bound through @ApiField to the snake_case
 * key that the SDK parser fills it from, the inherited AlipayResponse part holds the common reply
 * fields, and Lombok @Data generates the accessors.
 */
package com.brivitra.agent.promote.mvc.service.model;

import com.alipay.api.AlipayResponse;
import com.alipay.api.internal.mapping.ApiField;
import lombok.Data;

@Data
public class AliLanHaiQueryResponse extends AlipayResponse {


    /**
     * Kept as a raw string, with no value check or mapping done here.
     */
    @ApiField("biz_scene")
    private String bizScene;

    /**
     * 商户帐号
     */
    @ApiField("merchant_logon")
    private String merchantLogon;
    /**
     * 子商户号， 数字商户号
     */
    @ApiField("sub_merchant_id")
    private String subMerchantId;
    /**
     * 状态
     */
    @ApiField("status")
    private String status;
    /**
     * 状态描述
     */
    @ApiField("memo")
    private String memo;
    /**
     * Every license, picture and region field from here down stays a plain String, so any format
     * rules belong to the code that reads them.
     */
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

    @ApiField("province_code")
    private String provinceCode;

    @ApiField("city_code")
    private String cityCode;

    @ApiField("district_code")
    private String districtCode;

    @ApiField("address")
    private String address;
}
