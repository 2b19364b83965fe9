/*
 * Holds the business-license, organization-code, category, qualification and agreement fields
 * submitted for a merchant's materials, with Bean Validation constraints that reject nulls and
 * over-long strings whenever a validator checks the object; Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class SubmitMeterialInfoRequest {
    /**
     * These two IDs carry no constraints, so a null value passes validation.
     */
    private Long registerId;
    private Long merchantId;
    @NotNull(message = "营业执照图片不能为空")
    @Length(min=0, max=255, message = "营业执照（照片）未正确填写")
    private String businessLicenseImg;
    @NotNull(message = "营业执照商户名称不能为空")
    @Length(min=0, max=45, message = "商户名称未正确填写")
    private String businessMerchantName;
    @NotNull(message = "营业执照注册地址不能为空")
    @Length(min=0, max=128, message = "注册地址未正确填写")
    private String businessRegisteredAddress;
    @NotNull(message = "营业执照注册号不能为空")
    @Length(min=0, max=18, message = "营业执照注册号未正确填写")
    private String businessRegisteredNumber;
    /**
     * A Byte has no length rule, so any value, including a negative one, passes once it is
     * non-null.
     */
    @NotNull(message = "营业执照是否长期有效不能为空")
    private Byte businessTermIsLong;
    @NotNull(message = "营业执照起始时间不能为空")
    @Length(min=0, max=30, message = "营业起始时间未正确填写")
    private String businessTermBegin;
    @Length(min=0, max=30, message = "营业到期时间未正确填写")
    private String businessTermEnd;
    @NotNull(message = "营业执照经营范围不能为空")
    @Length(min=0, max=4000, message = "营业执照经营范围未正确填写")
    private String businessScope;
    @Length(min=0, max=255, message = "组织机构代码证照片未正确填写")
    private String organizationCodeValidityPeriodImg;
    @Length(min=0, max=18, message = "组织机构代码未正确填写")
    private String organizationCode;
    /**
     * Unlike the business-term flag, this flag may be null.
     */
    private Byte organizationCodeValidityPeriodIsLong;
    @Length(min=0, max=30, message = "组织机构起始时间未正确填写")
    private String organizationCodeValidityPeriodBegin;
    @Length(min=0, max=30, message = "组织机构到期时间未正确填写")
    private String organizationCodeValidityPeriodEnd;
    @NotNull(message = "拉卡拉经营内容不能为空")
    @Length(min=0, max=45, message = "商户名称未正确填写")
    private String lklBizContent;
    @NotNull(message = "拉卡拉行业类目不能为空")
    @Length(min=0, max=45, message = "行业类目未正确填写")
    private String lklMccCode;
    @NotNull(message = "微信经营类目不能为空")
    @Length(min=0, max=1024, message = "经营范围未正确填写")
    private String wxCategory;
    @Length(min=0, max=255, message = "特殊资质（照片）未正确填写")
    private String specialQualificationImg;
    @Length(min=0, max=128, message = "支付宝账号未正确填写")
    private String contactAliUsername;
    @Length(min=0, max=255, message = "支付宝授权函（照片）未正确填写")
    private String aliAuthLetterImg;
    /**
     * Allows up to 1350 characters, the same cap as othersImg and far above the 255 used for the
     * other image fields.
     */
    @NotNull(message = "拉卡拉协议图片不能为空")
    @Length(min=0, max=1350, message = "拉卡拉协议（照片）未正确填写")
    private String lklAgreementImg;
    @Length(min=0, max=1350, message = "补充材料（照片）未正确填写")
    private String othersImg;
}
