/*
 * Carries the merchant details sent with a Bestpay onboarding request, as a Lombok @Data bean
 * whose generated getters, setters, equals, hashCode and toString cover every field. Nothing is
 * checked when a field is set. The Bean Validation annotations apply only when a validator runs
 * over an instance, and each broken rule reports its Chinese message. Hibernate's @Length and
 * @Range treat null as valid, so a field is required only when it also carries @NotNull. A @Length
 * with no min lets an empty string through, as for postCode. accountType must be 1 or 2, so a
 * value of 3 fails @Range with its message.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.Range;

/**
 * <p>  翼支付进件请求<p>
 *
 */
@Data
public class BestpayMchSubmitValidateRequest {

    /**
     * Has no constraint, so a validator accepts null or any value here, unlike merchantId, which
     * must not be null. The Lombok-generated equals and hashCode include it, so two requests with
     * identical merchant details but different ids compare unequal.
     */
    private Long id;
    /**
     * 商户ID
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;

    /**
     * 商户全称 45 Y
     */
    @Length(min = 1, max = 45, message = "商户全称未正确填写")
    @NotNull(message = "商户名称为必填信息")
    private String merchantName;

    /**
     * 商户简称 45 Y
     */
    @Length(min = 1, max = 45,message = "商户简称未正确填写")
    @NotNull(message = "商户简称为必填信息")
    private String merchantSimpleName;

    /**
     * 商户地址 45 Y
     */
    @Length(min = 1, max = 45,message = "商户地址未正确填写")
    @NotNull(message = "商户地址为必填信息")
    private String merchantAddress;

    /**
     * 商户详细地址 64 Y
     */
    @Length(min = 1, max = 64, message = "商户详细地址未正确填写")
    @NotNull(message = "商户详细地址为必填信息")
    private String merchantDetailAddress;

    /**
     * (如果是分公司传子公司)区县分公司 45 Y
     */
    @Length(min = 1, max = 45, message = "区县、分公司未正确填写")
    @NotNull(message = "区县、分公司为必填信息")
    private String branchOffice;

    /**
     * 地区码 20 Y
     */
    @Length(max = 20,  message = "地区码未正确填写")
    private String areaCode;

    /**
     * 成立时间 普通时间 Y
     */
    @NotNull(message = "成立时间为必填信息")
    private Date foundTime;

    /**
     * 已接入平台 45 N
     */
    @Length(  message = "已接入平台未正确填写")
    private String joinedPlatform;

    /**
     * 邮编 11 Y
     */
    @Length( max = 11, message = "邮编未正确填写")
    @NotNull(message = "邮编为必填信息")
    private String postCode;

    /**
     * 法人证件照片正面 150 Y
     */
    @Length(min = 1,  max = 150, message = "法人证件照片正面未正确填写")
    @NotNull(message = "法人证件照片正面为必填信息")
    private String documentPhotoPositive;

    /**
     * 法人证件照片反面 150 Y
     */
    @Length(min = 1,  max = 150, message = "法人证件照片反面未正确填写")
    @NotNull(message = "法人证件照片反面为必填信息")
    private String documentPhotoNegative;

    /**
     * 营业执照照片 150 Y
     */
    @Length(min = 1,  max = 150, message = "营业执照照片未正确填写")
    @NotNull(message = "营业执照照片为必填信息")
    private String businessLicensePhoto;

    /**
     * 其他特殊行业信息 450 N
     */
    @Length(max = 450, message = "其他特殊行业信息未正确填写")
    private String specialIndustryInfo;

    /**
     * 门头照片 450 Y
     */
    @Length(max = 450, message = "门头照片未正确填写")
    @NotNull(message = "门头照片为必填信息")
    private String doorPhoto;

    /**
     * 内景照片 450 Y
     */
    @Length(max = 450, message = "内景照片未正确填写")
    @NotNull(message = "内景照片为必填信息")
    private String interiorPhoto;

    /**
     * 收银台照片 450 Y
     */
    @Length(max = 450, message = "收银台照片未正确填写")
    @NotNull(message = "收银台照片为必填信息")
    private String checkstandPhoto;

    /**
     * 开户银行 45 Y
     */
    @Length(min = 1, max = 45,message = "开户银行未正确填写")
    @NotNull(message = "开户银行为必填信息")
    private String bank;

    /**
     * 银行账户号 20 Y
     */
    @Length(min = 1, max = 20, message = "银行账户号未正确填写")
    @NotNull(message = "银行账户号为必填信息")
    private String bankAccountNumber;

    /**
     * 开户联行号 20 N
     */
    @Length(max = 20,  message = "开户联行号未正确填写")
    private String accountNumber;

    /**
     * 账户名称 20 Y
     */
    @Length(min = 1, max = 20, message = "账户名称未正确填写")
    @NotNull(message = "账户名称为必填信息")
    private String accountName;

    /**
     * 账户类型 1 或 2 Y
     */
    @Range(min = 1,max = 2,message = "账户类型未正确填写")
    @NotNull(message = "账户类型为必填信息")
    private Integer accountType;

    /**
     * 开户行地址 45 Y
     */
    @Length(min = 1, max = 45, message = "开户行地址未正确填写")
    @NotNull(message = "开户行地址为必填信息")
    private String bankAddress;

    /**
     * 其他信息 1024 N
     */
    @Length(max = 1024,  message = "其他信息未正确填写")
    private String otherInfo;

    /**
     * 开户支行 20 N
     */
    @Length(max = 20, message = "开户支行未正确填写")
    private String subBranch;
}
