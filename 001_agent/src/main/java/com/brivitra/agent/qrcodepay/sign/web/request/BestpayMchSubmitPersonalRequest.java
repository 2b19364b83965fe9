/*
 * A form bean for a merchant onboarding submission whose fields are checked in validation groups,
 * one per step: first-step groups cover account, name, operating period, location, industry,
 * scope, contact and registration number, and second-step groups cover the photos. The final group
 * repeats both sets, so a final check needs every step's fields at once. Lombok @Data generates
 * the accessors that a binder and validator use.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.FirstStepStrictHints;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.SecondStepStrictHints;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * 翼支付商户进件表单
 */
@Data
public class BestpayMchSubmitPersonalRequest {
    /**
     * Carries no constraint in any group, so it may be null at every step.
     */
    private Long id;

    /**
     * With no groups attribute this check is in the Default group only, so a validation run that
     * names just the step groups skips it.
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;

    @Length(min = 1, max = 28, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "翼支付账号不合法")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "翼支付账号不能为空")
    private String loginNo;

    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "商户全称不合法")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户名称不能为空")
    private String merchantName;

    /**
     * Required at the first and final steps whatever operatingPeriodIsLong holds.
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业开始时间不能为空")
    private Date operatingPeriodStartTime;

    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业结束时间不能为空")
    private Date operatingPeriodDeadline;

    /**
     * Unchecked in every group, as is cityCode, so either may be null.
     */
    private Integer operatingPeriodIsLong;

    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "省份编码不能为空")
    private String provinceCode;

    private String cityCode;

    @Length(min = 1, max = 128, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "详细地址不合法")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "详细地址不能为空")
    private String merchantDetailAddress;

    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "所属行业不能为空")
    private String mccCode;

    @Length(min = 1, max = 1024, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "经营范围不合法")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "经营范围不能为空")
    private String businessScope;

    @Length(min = 1, max = 20, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "联系人姓名不合法")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人姓名不能为空")
    private String contactName;

    /**
     * Only the character count is checked: any 11 characters pass and 12 fail.
     */
    @Length(min = 1, max = 11, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "联系人手机号不合法")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人手机号不能为空")
    private String contactPhone;

    @Length(min = 1, max = 20, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},
            message = "联系人手机号不合法")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人手机号不能为空")
    private String registrationNumber;

    /**
     * The photo fields belong to the second and final groups, so a first-step check passes with
     * them null.
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "身份证正面不能为空")
    private String documentPhotoPositive;

    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "身份证反面不能为空")
    private String documentPhotoNegative;

    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业执照照片不能为空")
    private String businessLicensePhoto;

    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "门头照不能为空")
    private String doorPhoto;

    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "店内照片不能为空")
    private String interiorPhoto;

    /**
     * Like merchantId, this is checked in the Default group only.
     */
    @NotNull(message = "进件步骤不能为null")
    private Integer step;
}
