/*
 * Holds the merchant base-information form submitted for signing, with Bean Validation constraints
 * that reject null or over-long values when the object is validated. Lombok @Data generates
 * getters, setters, equals, hashCode and toString. registerId and merchantId carry no constraints,
 * so either may be null; contactMobile and merchantType are only checked for null, not length.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * @desc 提交商户基本信息参数
 */
@Data
public class SubmitBaseInfoRequest {
    /**注册信息Id*/
    private Long registerId;

    /**商户Id*/
    private Long merchantId;

    /**商户名称*/
    @NotNull(message = "商户名称不能为空")
    @Length(min = 0, max = 45, message = "商户名称未正确填写")
    private String businessMerchantName;

    /**商户简称*/
    @NotNull(message = "商户简称不能为空")
    @Length(min = 0, max = 45, message = "商户简称未正确填写")
    private String shortName;

    /**经营类目*/
    @NotNull(message = "网商经营类目不能为空")
    @Length(min = 0, max = 50, message = "经营类目未正确填写")
    private String myBankMccCode;

    /**联系人*/
    @NotNull(message = "联系人姓名不能为空")
    @Length(min = 0, max = 20, message = "联系人姓名未正确填写")
    private String contactName;

    /**手机号*/
    @NotNull(message = "手机号码不能为空")
    private String contactMobile;

    /**客服电话*/
    @NotNull(message = "客服电话不能为空")
    @Length(min = 0, max = 20, message = "客服电话未正确填写")
    private String servicePhoneNo;

    /**邮箱*/
    @NotNull(message = "常用邮箱不能为空")
    @Length(min = 0, max = 128, message = "常用邮箱未正确填写")
    private String contactEmail;

    /**商户--省份*/
    @NotNull(message = "省市区不能为空")
    @Length(min = 0, max = 20, message = "省未正确填写")
    private String merchantProvince;

    /**
     * City reuses the province's null message, so a missing province, city or district all report
     * one message, while length failures name the field.
     */
    @NotNull(message = "省市区不能为空")
    @Length(min = 0, max = 20, message = "市未正确填写")
    private String merchantCity;

    @NotNull(message = "省市区不能为空")
    @Length(min = 0, max = 20, message = "区未正确填写")
    private String merchantDistrict;

    /**
     * At 150 characters this is the largest length limit in the request.
     */
    @NotNull(message = "详细地址不能为空")
    @Length(min = 0, max = 150, message = "详细地址未正确填写")
    private String merchantAddress;

    /**微信号*/
    @NotNull(message = "微信号不能为空")
    @Length(min = 0, max = 20, message = "微信号未正确填写")
    private String contactWxNumber;

    /**商户类型*/
    @NotNull(message = "商户类型不能为空")
    private String merchantType;

}
