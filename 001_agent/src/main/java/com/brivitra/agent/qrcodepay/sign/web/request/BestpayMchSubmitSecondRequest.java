/*
 * Holds the second-step fields of a Bestpay merchant submission as strings whose limits are set by
 * Bean Validation annotations. The ID-card and business-licence photo fields must be non-null with
 * 1 to 150 characters. The door, interior and checkstand photos must be non-null but have no
 * minimum, so an empty string up to 450 characters passes. Special-industry info may be null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * 翼支付商户审件提交第2步参数
 */
@Data
public class BestpayMchSubmitSecondRequest {

    /**
     * Has no constraint, so null passes validation, unlike merchantId, which must be set.
     */
    private Long id;

    /**
     * 商户ID
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;

    /**
     * 法人证件照正面照
     */
    @Length(min = 1, max = 150, message = "法人证件照片正面未正确填写")
    @NotNull(message = "法人证件照片正面为必填信息")
    private String documentPhotoPositive;

    /**
     * 法人证件照反面照
     */
    @Length(min = 1, max = 150, message = "法人证件照片反面未正确填写")
    @NotNull(message = "法人证件照片反面为必填信息")
    private String documentPhotoNegative;

    /**
     * 营业执照照片
     */
    @Length(min = 1, max = 150, message = "营业执照照片未正确填写")
    @NotNull(message = "营业执照照片为必填信息")
    private String businessLicensePhoto;

    /**
     * 其他特殊行业信息照片
     */
    @Length(max = 450, message = "其他特殊行业信息未正确填写")
    private String specialIndustryInfo;

    /**
     * 门头照片
     */
    @Length(max = 450, message = "门头照片未正确填写")
    @NotNull(message = "门头照片为必填信息")
    private String doorPhoto;

    /**
     * 内景照片
     */
    @Length(max = 450, message = "内景照片未正确填写")
    @NotNull(message = "内景照片为必填信息")
    private String interiorPhoto;

    /**
     * 收银台照片
     */
    @Length(max = 450, message = "收银台照片未正确填写")
    @NotNull(message = "收银台照片为必填信息")
    private String checkstandPhoto;
}
