/*
 * Holds the form data for a merchant's payment signing application and checks it in stages with
 * Bean Validation groups. FirstStepStrictHints covers contact and shop details, and
 * SecondStepStrictHints covers company registration details. FinallyStepStrictHints repeats both
 * stages and adds the certificate holder and bank account fields. Constraints that name no group
 * belong to the Default group, so they run only when that group is validated. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.base.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.base.web.request.validate.FirstStepStrictHints;
import com.brivitra.agent.base.web.request.validate.SecondStepStrictHints;
import com.brivitra.agent.base.web.request.validate.WxPayMerchantValid;

import java.util.Date;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.Range;

@Data
@WxPayMerchantValid(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class})
public class WxPayMerchantSignedRequest {
    private Long id;
    // @Length treats null as valid, so @NotNull is what rejects a missing value, and min = 1
    // rejects an empty string.
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人姓名{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class} ,message = "联系人姓名{required.message}")
    private String contact;
    // The pattern accepts exactly 11 digits: a leading 1, then 3 to 9, then nine more digits. For
    // example "13812345678" passes and "12812345678" fails, so the pattern is stricter than the
    // max of 45 in @Length.
    @Length(min = 1, max = 45,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "手机号码{not_correctly}")
    @Pattern(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class} ,regexp = "^(1[3456789][0-9])\\d{8}$", message = "手机号码{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class} ,message = "手机号码{required.message}")
    private String mobilePhone;
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "邮箱{not_correctly}")
    @Pattern(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, regexp = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", message = "邮箱{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class} ,message = "邮箱{required.message}")
    private String email;
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户简称{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class} ,message = "商户简称{required.message}")
    private String merchantSimpleName;
    // Exactly three comma-separated numbers of one to three digits each are accepted. For example
    // "1,23,456" passes, while "1,2" and "1,2,3,4" fail.
    @Pattern(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, regexp = "^\\d{1,3}(,\\d{1,3}){2}$", message = "经营分类{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class} ,message = "经营分类{required.message}")
    private String category;
    // No group is named, so this limit applies only under Default; min = 0 lets an empty or null
    // value through.
    @Length(min = 0, max = 2000,message = "特殊资质{not_correctly}")
    private String specialQualification;
    @Length(min = 0, max = 2000,message = "售卖产品描述{not_correctly}")
    private String goodDescription;
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "客服电话{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class} ,message = "客服电话{required.message}")
    private String serviceTelephone;
    // Only the Default group checks this; null passes and the limit is 150 characters.
    @Length(max = 150, message = "公司网站{not_correctly}")
    private String website;
    @Length(max = 1024, message = "补充材料{not_correctly}")
    private String others;

    // The scene flags and their related details have no constraints in this class, so no
    // validation group here requires them or limits their length.
    private Byte offlineScene;
    private Byte wxPublicNumberScene;
    private Byte websiteScene;
    private Byte appScene;
    private String storeAddress;
    private String wxPublicNumberName;
    private String publicNumberScreenShot;
    private Byte appOnline;
    private String appScreenShot;
    private String appDownloadAddress;

    // Second-stage registration fields, which are also checked again in the final stage.
    @Length(min = 1, max = 45, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户名称{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class} ,message = "商户名称{required.message}")
    private String merchantName;
    @Length(min = 1, max = 150, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "注册地址{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class} ,message = "注册地址{required.message}")
    private String registeredAddress;
    @Length(min = 1, max = 45, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业执照注册号{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class} ,message = "营业执照注册号{required.message}")
    private String registerNumber;
    @Length(min = 1, max = 6000, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "经营范围{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class} ,message = "经营范围{required.message}")
    private String businessScope;
    // Only the start date is required; businessTermEnd below has no constraint of its own.
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class} ,message = "营业期限{required.message}")
    private Date businessTerm;
    private Date  businessTermEnd;
    // @Range accepts null, so leaving this out passes; a value given must be 0 or 1, and 2 fails.
    @Range(min = 0, max = 1, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业期限是否长期{not_correctly}")
    private Integer businessTermIsLong;
    @Length(min = 1, max = 255, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业执照影印件{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class} ,message = "营业执照影印件{required.message}")
    private String businessLicense;
    @Length(min = 1, max = 45, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "组织机构代码{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class} ,message = "组织机构代码{required.message}")
    private String organizationCode;
    private Date organizationCodeValidityPeriodBegin;
    private Date organizationCodeValidityPeriodEnd;
    @Length(min = 1, max = 255, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "组织机构代码{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class} ,message = "组织机构代码{required.message}")
    private String organizationCodeScanningPart;
    // @Range on a String checks the text as a number, so "1" and "2" pass and "3" fails, while
    // @NotNull rejects a missing value. The same applies to typeOfCertificate and accountType.
    @Range(min = 1, max = 2,groups = {FinallyStepStrictHints.class}, message = "证件持有人类型{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "证件持有人类型{required.message}")
    private String typeOfCertificateHolder;
    @Length(min = 1, max = 45, groups = {FinallyStepStrictHints.class}, message = "证件持有人姓名{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "证件持有人姓名{required.message}")
    private String nameOfCertificateHolder;
    @Range(min = 1, max = 2, groups = {FinallyStepStrictHints.class}, message = "证件类型{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "证件类型{required.message}")
    private String typeOfCertificate;
    // The three photo fields are optional even in the final stage: min = 0 and no @NotNull, so
    // only values over 255 characters fail.
    @Length(min = 0, max = 255, groups = {FinallyStepStrictHints.class}, message = "身份证证件正面照片{not_correctly}")
    private String photocopyOfCertificate;
    @Length(min = 0, max = 255, groups = {FinallyStepStrictHints.class}, message = "身份证证件反面照片{not_correctly}")
    private String photocopyOfCertificateBack;
    @Length(min = 0, max = 255, groups = {FinallyStepStrictHints.class}, message = "护照证件照片{not_correctly}")
    private String photocopy;
    // The certificate start date is required only in the final stage; the end date below has no
    // constraint.
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "证件有效时间{required.message}")
    private Date certificateValidityPeriodBegin;
    private Date certificateValidityPeriodEnd;
    // Like businessTermIsLong, null passes and only 0 or 1 are accepted as values.
    @Range(min = 0, max = 1, groups = {FinallyStepStrictHints.class}, message = "证件有效期是否为长期{not_correctly}")
    private Integer certificateValidityPeriodIsLong;
    @Length(min = 1, max = 45, groups = {FinallyStepStrictHints.class}, message = "证件号码{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "证件号码{required.message}")
    private String certificateNumber;
    @Range(min = 1, max = 2,groups = {FinallyStepStrictHints.class}, message = "账号类型{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "账号类型{required.message}")
    private String accountType;
    @Length(min = 1, max = 255, groups = {FinallyStepStrictHints.class}, message = "开户名称{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "开户名称{required.message}")
    private String accountName;
    @Length(min = 1, max = 45, groups = {FinallyStepStrictHints.class}, message = "开户银行{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "开户银行{required.message}")
    private String accountBank;
    @Length(min = 1, max = 45, groups = {FinallyStepStrictHints.class}, message = "开户银行城市{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "开户银行城市{required.message}")
    private String cityOfAccountBank;
    @Length(min = 1, max = 255, groups = {FinallyStepStrictHints.class}, message = "开户支行{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "开户支行{required.message}")
    private String accountBankBranch;
    @Length(min = 1, max = 45, groups = {FinallyStepStrictHints.class}, message = "银行账号{not_correctly}")
    @NotNull(groups = {FinallyStepStrictHints.class} ,message = "银行账号{required.message}")
    private String accountNumber;

    // These two fields use the Default group, so they are checked only when Default is validated,
    // independent of the step groups. @Min(1) accepts 1 and rejects 0 or negative values.
    @Min(value = 1, message = "商户ID必须是大于1的整数")
    @NotNull(message = "商户ID{required.message}")
    private Long merchantId;
    // Required under the Default group; no range is set, so any non-null integer passes here.
    @NotNull(message = "验证标志{required.message}")
    private Integer validateFlag;
}
