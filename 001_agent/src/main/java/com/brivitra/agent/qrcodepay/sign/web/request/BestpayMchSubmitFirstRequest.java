/*
 * Form data for a first merchant submission, checked by Bean Validation only when a caller
 * validates it, with each rule carrying its own Chinese error message.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class BestpayMchSubmitFirstRequest {
    /**
     * 标识
     */
    private Long id;
    /**
     * 商户标识ID
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;
    /**
     * 商户全称
     */
    @Length(min = 1, max = 45, message = "商户全称未正确填写")
    @NotNull(message = "商户名称为必填信息")
    private String merchantName;
    /**
     * 商户简称
     */
    @Length(min = 1, max = 45, message = "商户简称未正确填写")
    @NotNull(message = "商户简称为必填信息")
    private String merchantSimpleName;
    /**
     * 商户地址
     */
    @Length(min = 1, max = 45,message = "商户地址未正确填写")
    @NotNull(message = "商户地址为必填信息")
    private String merchantAddress;
    /**
     * 商户详细地址
     */
    @Length(min = 1, max = 64,message = "商户详细地址未正确填写")
    @NotNull(message = "商户详细地址为必填信息")
    private String merchantDetailAddress;
    /**
     * 区县,分公司
     */
    @Length(min = 1, max = 45,message = "区县、分公司未正确填写")
    @NotNull(message = "区县、分公司为必填信息")
    private String branchOffice;
    /**
     * 地区码
     */
    @Length(max = 20,message = "地区码未正确填写")
    private String areaCode;
    /**
     * 成立时间
     */
    @NotNull(message = "成立时间为必填信息")
    private Date foundTime;
    /**
     * 已接入平台
     */
    @Length(message = "已接入平台未正确填写")
    private String joinedPlatform;
    /**
     * 邮编
     */
    @Length(max = 11, message = "邮编未正确填写")
    @NotNull(message = "邮编为必填信息")
    private String postCode;

}
