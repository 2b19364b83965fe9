/*
 * Carries a merchant signing request whose fields fill a staged form: business identity and
 * address, then licence and premises photos, then bank settlement details, plus unchecked contract
 * terms. Bean Validation groups choose which constraints run: the first, second and third step
 * groups each cover one block of fields, while FinallyStepStrictHints is attached to every grouped
 * constraint, so validating with it checks all three blocks at once. merchantId and validateFlag
 * carry ungrouped @NotNull, which puts them in the Default group, so they are checked only when
 * Default is among the requested groups.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.base.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.base.web.request.validate.FirstStepStrictHints;
import com.brivitra.agent.base.web.request.validate.SecondStepStrictHints;
import com.brivitra.agent.base.web.request.validate.ThirdStepStrictHints;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.Range;

@Data
@ToString
public class SignBestMerchantRequest {

    /**
     * ID
     */
    private Long id;

    /**
     * 商户信息表ID
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;

    /**
     * 商户全称
     */
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "商户全称{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "商户名称{required.message}")
    private String merchantName;

    /**
     * 商户简称
     */
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "商户简称{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "商户简称{required.message}")
    private String merchantSimpleName;

    /**
     * 商户地址
     */
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "商户地址{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "商户地址{required.message}")
    private String merchantAddress;

    /**
     * 商户详细地址
     */
    @Length(min = 1, max = 64, groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "商户详细地址{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "商户详细地址{required.message}")
    private String merchantDetailAddress;

    /**
     * 区县、分公司
     */
    @Length(min = 1, max = 45, groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "区县、分公司{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "区县、分公司{required.message}")
    private String branchOffice;

    /**
     * 地区码
     */
    @Length(max = 20, groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "地区码{not_correctly}")
    private String areaCode;

    /**
     * 成立时间
     */
    @NotNull(groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "成立时间{required.message}")
    private Date foundTime;

    /**
     * 已接入平台
     */
    @Length(max = 20, groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "已接入平台{not_correctly}")
    private String joinedPlatform;

    /**
     * 邮编
     */
    @Length(max = 11, groups = {FirstStepStrictHints.class,FinallyStepStrictHints.class}, message = "邮编{not_correctly}")
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "邮编{required.message}")
    private String postCode;

    /**
     * 法人证件照片正面
     */
    @Length(min = 1, max = 150, groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "法人证件照片正面{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "法人证件照片正面{required.message}")
    private String documentPhotoPositive;

    /**
     * 证件照片反面
     */
    @Length(min = 1, max = 150, groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "证件照片反面{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "证件照片反面{required.message}")
    private String documentPhotoNegative;

    /**
     * 营业执照照片
     */
    @Length(min = 1, max = 150, groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "营业执照照片{not_correctly}")
    @NotNull(groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "营业执照照片{required.message}")
    private String businessLicensePhoto;

    /**
     * 其他特殊行业信息
     */
    @Length(max = 450, groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "其他特殊行业信息{not_correctly}")
    private String specialIndustryInfo;

    /**
     * 门头照片
     */
    @Length(min = 1, max = 450, groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "门头照片{not_correctly}")
    private String doorPhoto;

    /**
     * 内景照片
     */
    @Length(min = 1, max = 450, groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "内景照片{not_correctly}")
    private String interiorPhoto;

    /**
     * 收银台照片
     */
    @Length(min = 1, max = 450, groups = {SecondStepStrictHints.class,FinallyStepStrictHints.class}, message = "收银台照片{not_correctly}")
    private String checkstandPhoto;

    /**
     * 开户银行
     */
    @Length(min = 1, max = 45, groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "开户银行{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "开户银行{required.message}")
    private String bank;

    /**
     * 银行账户号
     */
    @Length(min = 1, max = 30, groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "银行账户号{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "银行账户号{required.message}")
    private String bankAccountNumber;

    /**
     * 开户联行号
     */
    @Length(min = 1, max = 20, groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "开户联行号{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "开户联行号{required.message}")
    private String accountNumber;

    /**
     * 账户名称
     */
    @Length(min = 1, max = 20, groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "账户名称{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "账户名称{required.message}")
    private String accountName;

    /**
     * 账户类型
     */
    @Range(min = 1, max = 2, groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "账户类型{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "账户类型{required.message}")
    private Integer accountType;

    /**
     * 开户行地址
     */
    @Length(min = 1, max = 45, groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "开户行地址{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "开户行地址{required.message}")
    private String bankAddress;

    /**
     * 其他信息
     */
    @Length(max = 1024, groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "其他信息{not_correctly}")
    private String otherInfo;

    /**
     * 开户支行
     */
    @Length(min = 1, max = 20, groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "开户支行{not_correctly}")
    @NotNull(groups = {ThirdStepStrictHints.class,FinallyStepStrictHints.class}, message = "开户支行{required.message}")
    private String subBranch;

    /**
     * 结算周期
     */
    private Integer settlementCycle;

    /**
     * 合同期限(年)
     */
    private Integer contractPeriod;

    /**
     * 签约日期
     */
    private Date contractStartTime;

    /**
     * 合同期限 截至日期
     */
    private Date contractDeadline;

    /**
     * 验证标志
     */
    @NotNull(message = "验证标志不能为null")
    private Integer validateFlag;
}
