/*
 * Holds the data submitted for a personal merchant's application, and uses Bean Validation
 * annotations to set which fields must be present, and how long they may be, at each stage of a
 * multi-step submission. The caller picks a validation group when it validates an instance. The
 * first-step group checks the business and contact text fields, the second-step group checks the
 * five photo fields, and the final group checks both sets together. merchantId and step have
 * constraints with no group, so they belong to the Default group and are checked only when that
 * group is requested.
 */
package com.brivitra.agent.qrcodepay.sign.web.request.app;

import com.brivitra.agent.base.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.base.web.request.validate.FirstStepStrictHints;
import com.brivitra.agent.base.web.request.validate.SecondStepStrictHints;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class BestpayMchSubmitPersonalRequest {

    /**
     * id, operatingPeriodDeadline and operatingPeriodIsLong carry no constraint, so each may be
     * null at every step. contactPhone is checked only for a length of 1 to 11, not for digits.
     */
    private Long id;
    /**
     * 商户ID
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;

    /**
     * 翼支付登录账号
     */
    @Length(min = 1, max = 28, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "翼支付账号{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "翼支付账号{required.message}")
    private String loginNo;

    /**
     * 商户全称
     */
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户全称{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户名称{required.message}")
    private String merchantName;

    /**
     * 经营时段:开始（年月日）
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业开始时间{required.message}")
    private Date operatingPeriodStartTime;

    /**
     * 经营时段:截止
     */
    private Date operatingPeriodDeadline;

    /**
     * 经营时段:是否长期
     */
    private Integer operatingPeriodIsLong;

    /**
     * 省份编码
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "省份编码{required.message}")
    private String provinceCode;

    /**
     * 城市编码
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "城市编码{required.message}")
    private String cityCode;

    /**
     * 经营地址（详细地址）
     */
    @Length(min = 1, max = 128, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "详细地址{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "详细地址{required.message}")
    private String merchantDetailAddress;

    /**
     * 所属行业
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "所属行业{required.message}")
    private String mccCode;

    /**
     * 经营范围
     */
    @Length(min = 1, max = 1024, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "经营范围{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "经营范围{required.message}")
    private String businessScope;

    /**
     * 联系人姓名
     */
    @Length(min = 1, max = 20, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人姓名{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人姓名{required.message}")
    private String contactName;

    /**
     * 联系人手机号
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人手机号{required.message}")
    @Length(min = 1, max = 11, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人手机号{not_correctly}")
    private String contactPhone;

    /**
     * 证照号码
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "证照号码{required.message}")
    @Length(min = 1, max = 20, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "证照号码{not_correctly}")
    private String registrationNumber;

    /**
     * 身份证正面照
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "身份证正面{required.message}")
    private String documentPhotoPositive;

    /**
     * 身份证反面照
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "身份证反面{required.message}")
    private String documentPhotoNegative;

    /**
     * 营业执照照片
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业执照照片{required.message}")
    private String businessLicensePhoto;

    /**
     * 门头照
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "门头照{required.message}")
    private String doorPhoto;

    /**
     * 店内照片
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "店内照片{required.message}")
    private String interiorPhoto;

    /**
     * 入驻步骤
     */
    @NotNull(message = "进件步骤不能为null")
    private Integer step;

}
