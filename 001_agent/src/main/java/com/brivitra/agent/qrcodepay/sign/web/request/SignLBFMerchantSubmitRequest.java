/*
 * Carries one merchant signing form that is submitted in steps, and ties each field's Bean
 * Validation constraints to groups. The business profile fields go to FirstStepStrictHints, the
 * bank account, product and remark fields to SecondStepStrictHints, and the photo and certificate
 * paths to ThirdStepStrictHints. Every one of them also goes to FinallyStepStrictHints, so
 * validating with that group checks the whole form at once. @Length and @Range accept null, so
 * fields without @NotNull, such as fax, parentCompanyName, remark and imgAccount, may be left out,
 * while telephone has no minimum length and may be empty but not null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.web.request.validate.FinallyStepStrictHints;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.FirstStepStrictHints;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.SecondStepStrictHints;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.ThirdStepStrictHints;
import com.brivitra.commons.request.PageRequest;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.Range;

/**
 * 提交 签约
 */
@Data
public class SignLBFMerchantSubmitRequest extends PageRequest {

    /**
     * Unlike every other constraint here, this one names no group, so it belongs to the Default
     * group. A run that passes only a step group checks the id only if that group includes
     * Default, and a run with only Default skips all the step constraints. The id is a Long, so it
     * can be null and fail here, whereas step is a primitive int that can never be null and
     * carries no constraint.
     */
    @NotNull(message = "乐百分商户id不能为空")
    private Long id;

    /**
     * 商户名称
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},message = "商户名称不能为空")
    @Length(min=1,max=45,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户名称不合法")
    private String lbfMerchantName;

    /**
     * 法定代表人姓名
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "法定代表人不能为空")
    @Length(min=1,max=45,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "法定代表人不合法")
    private String corporateRepresentative;

    /**
     * 经营类别
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},message = "经营类别不能为空")
    @Length(min=1,max=150,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "经营类别不合法")
    private String category;

    /**
     * 传真号码
     */
    @Length(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},max=45, message = "传真号码不合法")
    private String fax;

    /**
     * 联系人
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},message = "联系人不能为空")
    @Length(min=1,max=45,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "联系人不合法")
    private String contact;

    /**
     * 固定电话
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "固定电话不能为空")
    @Length(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class},max=45, message = "固定电话不合法")
    private String telephone;

    /**
     * 移动电话
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "移动电话不能为空")
    @Length(min=1,max=45,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "移动电话不合法")
    private String mobilePhone;

    /**
     * 电子邮件
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "电子邮件不能为空")
    @Length(min=1,max=45,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "电子邮件不合法")
    private String email;

    /**
     * 营业地址
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业地址不能为空")
    @Length(min=1,max=150,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业地址不合法")
    private String businessAddress;

    /**
     * 注册地址
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "注册地址不能为空")
    @Length(min=1,max=150,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "注册地址不合法")
    private String registeredAddress;

    /**
     * 营业用地性质
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业用地性质不能为空")
    @Range(min=1,max=2,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业用地性质不合法")
    private Byte businessSiteNature;

    /**
     * 租赁时间
     */
    private Date leaseTime;

    /**
     * 营业用地面积
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业用地面积不能为空")
    private BigDecimal businessSiteArea;

    /**
     * 开业时间
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "开业时间不能为空")
    private Date startBusinessTime;

    /**
     * 营业时间
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业时间不能为空")
    private BigDecimal businessHours;

    /**
     * 月均银行卡营业额
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "月均银行卡营业额不能为空")
    private BigDecimal bankcardTurnover;

    /**
     * 均单交易额
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "均单交易额不能为空")
    private BigDecimal salesslipTurnover;

    /**
     * 月均分期营业额
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "月均分期营业额不能为空")
    private BigDecimal lfqTurnover;

    /**
     * 母公司名称
     */
    @Length(max=150,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "母公司名称不合法")
    private String parentCompanyName;

    /**
     * 是否独立门店
     */
    @NotNull(groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "是否独立门店不能为空")
    @Range(min=0,max=1,groups = {FirstStepStrictHints.class, FinallyStepStrictHints.class}, message = "是否独立门店不合法")
    private Byte independentStores;

    /**
    * 商户账户开户行名称
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户账户开户行名称不能为空")
    @Length(min=1, max=45, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户账户开户行名称不合法")
    private String accountBank;

    /**
     *商户账户户名
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户账户户名不能为空")
    @Length(min=1, max=255, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户账户户名不合法")
    private String accountName;

    /**
     *商户账户银行账号
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户账户银行账号不能为空")
    @Length(min=1, max=45, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户账户银行账号不合法")
    private String accountNumber;

    /**
     *商户账户开户行行号
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户账户开户行行号不能为空")
    @Length(min=1, max=45, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "商户账户开户行行号不合法")
    private String accountBankNumber;

    /**
     *经营产品
     */
    @NotNull(groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "经营产品不能为空")
    @Length(min=1, max=255, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "经营产品不合法")
    private String businessProduct;

    /**
     * 备注
     */
    @Length(max=255, groups = {SecondStepStrictHints.class, FinallyStepStrictHints.class}, message = "备注不合法")
    private String remark;

    /**
     * 门店门楣照片地址
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "店铺门楣照片不能为空")
    @Length(min=1, max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "店铺门楣照片不合法")
    private String imgLintel;

    /**
     * 门店内照片地址
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "店内照片不能为空")
    @Length(min=1, max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "店内照片不合法")
    private String imgIndoorPanorama;

    /**
     * 门店内商品照片地址
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "店内商品照片不能为空")
    @Length(min=1, max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "店内商品照片不合法")
    private String imgCommodity;

    /**
     * 门店内收银台照片地址
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "店内收银台照片不能为空")
    @Length(min=1, max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "店内收银台照片不合法")
    private String imgCheckstand;

    /**
     * 法人身份证正面照片地址
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "法人身份证正面照片不能为空")
    @Length(min=1, max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "法人身份证正面照片不合法")
    private String imgLegalpersonFront;

    /**
     * 法人身份证反面照片地址
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "法人身份证反面照片不能为空")
    @Length(min=1, max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "法人身份证反面照片不合法")
    private String imgLegalpersonContrary;

    /**
     * 营业执照类型
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业执照类型不能为空")
    @Range(min=1,max=2,groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业执照类型店不合法")
    private String licenseType;

    /**
     * 营业执照复印件地址
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业执照复印件不能为空")
    @Length(min=1, max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "营业执照复印件不合法")
    private String imgLicenseTranscript;

    /**
     * 收款账户文件地址
     */
    @NotNull(groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "收款账户复印件不能为空")
    @Length(min=1, max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "收款账户复印件不合法")
    private String imgPayee;

    /**
     * 银行开户文件地址
     */
    @Length(max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "银行开户复印件不合法")
    private String imgAccount;

    /**
     * 组织机构代码证件地址
     */
    @Length(max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "组织机构代码证不合法")
    private String imgOrganization;

    /**
     * 税务登记证件地址
     */
    @Length(max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "税务登记证不合法")
    private String imgTaxRegistration;

    /**
     * 其他证件地址
     */
    @Length(max=255, groups = {ThirdStepStrictHints.class, FinallyStepStrictHints.class}, message = "其他证件不合法")
    private String imgOthers;


    /**
     * 当前步骤
     */
    private int step;


}
