package com.brivitra.agent.promote.mvc.service.model;

import com.alipay.api.AlipayObject;
import com.alipay.api.internal.mapping.ApiField;
import lombok.Data;

/**
 * @Description:修改实体
 * @Classsname : AliLanHaiEditModel
 **/
@Data
public class AliLanHaiEditModel extends AlipayObject {

    /**
     * 商户订单号 外部的唯一id
     */
    @ApiField("order_id")
    private String orderId;

    /**
     * 营业执照 mediaId转换图片
     */
    @ApiField("business_lic")
    private String businessLic;
    /**
     * 餐饮服务许可证
     */
    @ApiField("food_service_lic")
    private String foodServiceLic;

    /**
     * 食品安全许可证
     */
    @ApiField("food_health_lic")
    private String foodHealthLic;

    /**
     * 食品卫生许可证
     */
    @ApiField("food_business_lic")
    private String foodBusinessLic;

    /**
     * 食品流通许可证
     */
    @ApiField("food_circulate_lic")
    private String foodCirculateLic;

    /**
     * 食品经营许可证
     */
    @ApiField("food_production_lic")
    private String foodProductionLic;

    /**
     * 烟草专卖许可证
     */
    @ApiField("tobacco_lic")
    private String tobaccoLic;

    /**
     * 门店门口照 选填
     * 调证件类型查询接口获取这张照片的
     * mediaId
     */
    @ApiField("shop_entrance_pic")
    private String shopEntrancePic;
    /**
     * 门店内部照 次数必填
     * 调证件类型查询接口获取这张照片的
     * mediaId
     */
    @ApiField("indoor_pic")
    private String indoorPic;
    /**
     * 门店所在省份编码 必填
     */
    @ApiField("province_code")
    private String provinceCode;
    /**
     * 门店所在城市编码 必填
     */
    @ApiField("city_code")
    private String cityCode;
    /**
     * 门店所在地区编码 必填
     */
    @ApiField("district_code")
    private String districtCode;
    /**
     * 门店所在详细地址
     * 必填
     */
    @ApiField("address")
    private String address;

}
