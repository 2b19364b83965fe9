/*
 * Carries a merchant onboarding record back to the caller as a plain data holder: Lombok's @Data
 * generates its getters, setters, equals, hashCode and toString, and the Swagger annotations only
 * describe each field in the generated API documentation. Nothing here checks or converts the
 * values.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 商户入驻返回对象
 */
@Data
@ApiModel
public class MerchantSignedManageResponse {

    /**
     * Both ids are boxed Long, so either can be null when it has not been set; dataType only sets
     * the type shown in the docs.
     */
    @ApiModelProperty(value = "入驻id", dataType = "Long")
    private Long registerId;

    @ApiModelProperty(value = "商户id", dataType = "Long")
    private Long merchantId;

    @ApiModelProperty(value = "商户名称", dataType = "String")
    private String displayName;

    /**
     * required = true marks the field as required in the API docs only; it does not enforce a
     * value at runtime.
     */
    @ApiModelProperty(value = "商户简称", required = true, dataType = "String")
    private String shortName;

    @ApiModelProperty(value = "联系人姓名", required = true, dataType = "String")
    private String contactName;

    @ApiModelProperty(value = "手机号码", required = true, dataType = "String")
    private String contactMobile;

    @ApiModelProperty(value = "客服电话", required = true, dataType = "String")
    private String servicePhoneNo;

    @ApiModelProperty(value = "城市编码", required = true, dataType = "String")
    private String contactEmail;

    @ApiModelProperty(value = "微信号", required = true, dataType = "String")
    private String contactWxNumber;

    @ApiModelProperty(value = "支付宝账号", required = true, dataType = "String")
    private String contactAliUsername;

    /**
     * The lkl-prefixed and myBank-prefixed fields keep each channel's category and content codes
     * in separate fields.
     */
    @ApiModelProperty(value = "拉卡拉经营内容", required = true, dataType = "String")
    private String lklBizContent;

    @ApiModelProperty(value = "拉卡拉行业类目", required = true, dataType = "String")
    private String lklMccCode;

    @ApiModelProperty(value = "网商经营类目", required = true, dataType = "String")
    private String myBankMccCode;

    @ApiModelProperty(value = "网商验证码", required = true, dataType = "String")
    private String myBankSmsVaildCode;

    /**
     * Province, city and district are held as code strings rather than names, while
     * merchantAddress carries the free-text detail.
     */
    @ApiModelProperty(value = "省编码", required = true, dataType = "String")
    private String merchantProvince;

    @ApiModelProperty(value = "市编码", required = true, dataType = "String")
    private String merchantCity;

    @ApiModelProperty(value = "区编码", required = true, dataType = "String")
    private String merchantDistrict ;

    @ApiModelProperty(value = "详细地址", required = true, dataType = "String")
    private String merchantAddress;
}
