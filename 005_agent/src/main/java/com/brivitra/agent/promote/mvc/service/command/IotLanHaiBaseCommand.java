/*
 * Holds the shared request fields for a merchant: merchant and category ids, region and address,
 * an Alipay account, and a value plus a URL for each license or shop photo. Swagger annotations
 * describe each field in API docs.
 */
package com.brivitra.agent.promote.mvc.service.command;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields, which
 * subclasses inherit.
 */
@Data
public class IotLanHaiBaseCommand {
    @ApiModelProperty("商户id")
    private Long merchantId;

    @ApiModelProperty("类目主键id")
    private Long categoryId;

    /**
     * Has no Swagger description, unlike the other fields, and is a wrapper, so it stays null when
     * unset.
     */
    private Byte isDirected;

    @ApiModelProperty("省")
    private Integer province;
    @ApiModelProperty("市")
    private Integer city;
    @ApiModelProperty("区")
    private Integer district;
    @ApiModelProperty("地址")
    private String address;


    @ApiModelProperty("支付宝账户")
    private String aliMerchantUserId;
    @ApiModelProperty("营业执照")
    private String businessLicense;
    @ApiModelProperty("餐饮服务许可证")
    private String foodServiceLicence;
    @ApiModelProperty("食品卫生许可证")
    private String foodHygieneLicense;
    @ApiModelProperty("食品经营许可证")
    private String foodBusinessLicense;
    @ApiModelProperty("食品流通许可证")
    private String foodCirculationLicense;
    @ApiModelProperty("食品生产许可证")
    private String foodProductionLicense;
    @ApiModelProperty("店铺外观照")
    private String shopOutPhoto;
    @ApiModelProperty("店铺内景照")
    private String shopIndoorPhoto;
    @ApiModelProperty("烟草品牌许可证")
    private String tobaccoBrandLicense;

    /**
     * Each URL field is set separately from its same-named field above, and nothing here keeps the
     * two in step.
     */
    @ApiModelProperty("营业执照URL")
    private String businessLicenseUrl;
    @ApiModelProperty("餐饮服务许可证URL")
    private String foodServiceLicenceUrl;
    @ApiModelProperty("食品卫生许可证URL")
    private String foodHygieneLicenseUrl;
    @ApiModelProperty("食品经营许可证URL")
    private String foodBusinessLicenseUrl;
    @ApiModelProperty("食品流通许可证URL")
    private String foodCirculationLicenseUrl;
    @ApiModelProperty("食品生产许可证URL")
    private String foodProductionLicenseUrl;
    @ApiModelProperty("店铺外观照URL")
    private String shopOutPhotoUrl;
    @ApiModelProperty("店铺内景照URL")
    private String shopIndoorPhotoUrl;
    @ApiModelProperty("烟草品牌许可证URL")
    private String tobaccoBrandLicenseUrl;

}
