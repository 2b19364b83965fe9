/*
 * Carries the form data for submitting a merchant's signing details: a contact block, the lkl and
 * myBank category and verification fields, and a province, city, district and street address. Bean
 * Validation annotations check each field, and the Swagger annotations describe the model for API
 * documentation. The two id fields have no constraints, so either may be null. Every other field
 * must be present, within its length bound and, for the mobile number and email, match a pattern.
 * Each rule has its own message.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
@ApiModel
public class SubmitMerchantSignedManageRequest {

    /**
     * 入驻ID
     */
    @ApiModelProperty(value = "入驻id", required = false, dataType = "Long")
    private Long registerId;

    /**
     * 商户Id
     */
    @ApiModelProperty(value = "商户id", required = false, dataType = "Long")
    private Long merchantId;

    /**
     * 商户简称
     */
    @NotNull(message = "商户简称不能为空")
    @Length(min = 1, max = 45, message = "商户简称未正确填写")
    @ApiModelProperty(value = "商户简称", required = true, dataType = "String")
    private String shortName;

    /**
     * 联系人姓名
     */
    @NotNull(message = "联系人姓名不能为空")
    @Length(min = 1, max = 20, message = "联系人姓名未正确填写")
    @ApiModelProperty(value = "联系人姓名", required = true, dataType = "String")
    private String contactName;

    /**
     * 手机号码
     */
    @NotNull(message = "手机号码不能为空")
    @Length(min = 1, max = 11, message = "手机号码未正确填写")
    @Pattern(regexp = "^(1[3456789][0-9])\\d{8}$", message = "手机号码格式错误")
    @ApiModelProperty(value = "手机号码", required = true, dataType = "String")
    private String contactMobile;

    /**
     * 客服电话
     */
    @NotNull(message = "客服电话不能为空")
    @Length(min = 1, max = 20, message = "客服电话未正确填写")
    @ApiModelProperty(value = "客服电话", required = true, dataType = "String")
    private String servicePhoneNo;

    /**
     * 常用邮箱
     */
    @NotNull(message = "常用邮箱不能为空")
    @Pattern(regexp = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", message = "常用邮箱格式错误")
    @Length(min = 1, max = 128, message = "常用邮箱未正确填写")
    @ApiModelProperty(value = "常用邮箱", required = true, dataType = "String")
    private String contactEmail;

    /**
     * 微信号
     */
    @NotNull(message = "微信号不能为空")
    @Length(min = 1, max = 20, message = "微信号未正确填写")
    @ApiModelProperty(value = "微信号", required = true, dataType = "String")
    private String contactWxNumber;

    /**
     * 支付宝账号
     */
    @NotNull(message = "支付宝账号不能为空")
    @Length(min = 1, max = 128, message = "支付宝账号未正确填写")
    @ApiModelProperty(value = "支付宝账号", required = true, dataType = "String")
    private String contactAliUsername;

    /**
     * 拉卡拉：经营内容
     */
    @NotNull(message = "经营内容不能为空")
    @Length(min = 1, max = 45, message = "商户名称未正确填写")
    @ApiModelProperty(value = "拉卡拉经营内容", required = true, dataType = "String")
    private String lklBizContent;

    /**
     * 拉卡拉：mcc码
     */
    @NotNull(message = "行业类目不能为空")
    @Length(min = 1, max = 45, message = "行业类目未正确填写")
    @ApiModelProperty(value = "拉卡拉行业类目", required = true, dataType = "String")
    private String lklMccCode;

    /**
     * 网商：经营类目
     */
    @NotNull(message = "经营类目不能为空")
    @Length(min = 1, max = 50, message = "经营类目未正确填写")
    @ApiModelProperty(value = "网商经营类目", required = true, dataType = "String")
    private String myBankMccCode;

    /**
     * 网商：短信验证码
     */
    @NotNull(message = "验证码不能为空")
    @Length(min = 1, max = 12, message = "验证码未正确填写")
    @ApiModelProperty(value = "网商验证码", required = true, dataType = "String")
    private String myBankSmsVaildCode;

    /**
     * 商户地址：省
     */
    @NotNull(message = "省不能为空")
    @Length(min = 1, max = 20, message = "省未正确填写")
    @ApiModelProperty(value = "省编码", required = true, dataType = "String")
    private String merchantProvince;

    /**
     * 商户地址：市
     */
    @NotNull(message = "市不能为空")
    @Length(min = 1, max = 20, message = "市未正确填写")
    @ApiModelProperty(value = "市编码", required = true, dataType = "String")
    private String merchantCity;

    /**
     * 商户地址：区
     */
    @NotNull(message = "区不能为空")
    @Length(min = 1, max = 20, message = "区未正确填写")
    @ApiModelProperty(value = "区编码", required = true, dataType = "String")
    private String merchantDistrict;

    /**
     * 商户地址：详细地址
     */
    @NotNull(message = "详细地址不能为空")
    @Length(min = 1, max = 150, message = "详细地址未正确填写")
    @ApiModelProperty(value = "详细地址", required = true, dataType = "String")
    private String merchantAddress;

}
