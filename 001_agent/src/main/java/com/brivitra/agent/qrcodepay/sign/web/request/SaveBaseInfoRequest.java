/*
 * Carries the merchant base-info form as a Lombok @Data bean, so getters, setters, equals,
 * hashCode and toString come from the fields below. Each @Length bound caps character count only
 * when the object is validated. Since min is 0, empty strings pass, and Hibernate Validator treats
 * null as valid, so no field is required by these annotations.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * @description: 保存基本信息请求
 */
@Data
public class SaveBaseInfoRequest {

    /**
     * Neither id has a constraint, so either may be null after validation; contactMobile and
     * merchantType below are likewise unbounded.
     */
    private Long registerId;

    private Long merchantId;

    //商户名称
    @Length(min = 0, max = 45, message = "商户名称未正确填写")
    private String businessMerchantName;

    //商户简称
    @Length(min = 0, max = 45, message = "商户简称未正确填写")
    private String shortName;

    //经营类目
    @Length(min = 0, max = 50, message = "经营类目未正确填写")
    private String myBankMccCode;

    //联系人姓名
    @Length(min = 0, max = 20, message = "联系人姓名未正确填写")
    private String contactName;

    //联系人手机号
    private String contactMobile;

    //客服电话
    @Length(min = 0, max = 20, message = "客服电话未正确填写")
    private String servicePhoneNo;

    //常用邮箱
    @Length(min = 0, max = 128, message = "常用邮箱未正确填写")
    private String contactEmail;

    //商户省
    @Length(min = 0, max = 20, message = "省未正确填写")
    private String merchantProvince;

    //商户市
    @Length(min = 0, max = 20, message = "市未正确填写")
    private String merchantCity;

    //商户区
    @Length(min = 0, max = 20, message = "区未正确填写")
    private String merchantDistrict;

    //商户地址
    @Length(min = 0, max = 150, message = "详细地址未正确填写")
    private String merchantAddress;

    //联系人微信号
    @Length(min = 0, max = 20, message = "微信号未正确填写")
    private String contactWxNumber;

    //商户类型
    private String merchantType;
}
