/*
 * Holds the business licence, organization code, payment-channel and image fields submitted for a
 * register or merchant record. Each string field's maximum length is checked by Hibernate
 * Validator, and a failure reports the Chinese message that names that field. The checks run only
 * when the caller triggers bean validation. Because every @Length has min = 0 and @Length accepts
 * null, an empty or absent value always passes, so only a value that is too long fails. For
 * example, a 19-character businessRegisteredNumber fails, while an empty one passes.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field needs no hand-written accessor.
 */
@Data
public class SaveMeterialInfoRequest {

    /**
     * Neither id field declares a constraint, so validation accepts null or any value for both.
     */
    private Long registerId;

    /**
     * The Byte is-long flags below are also unconstrained, so any byte or null passes validation.
     */
    private Long merchantId;

    /**
     * 营业执照照片
     */
    @Length(min = 0, max = 255, message = "营业执照（照片）未正确填写")
    private String businessLicenseImg;

    /**
     * 执照商户名称
     */
    @Length(min = 0, max = 45, message = "商户名称未正确填写")
    private String businessMerchantName;

    /**
     * 注册地址
     */
    @Length(min = 0, max = 128, message = "注册地址未正确填写")
    private String businessRegisteredAddress;

    /**
     * 注册号
     */
    @Length(min = 0, max = 18, message = "营业执照注册号未正确填写")
    private String businessRegisteredNumber;

    /**
     * 营业执照是否长期
     */
    private Byte businessTermIsLong;

    /**
     * 营业执照生效时间
     */
    @Length(min = 0, max = 30, message = "营业起始时间未正确填写")
    private String businessTermBegin;

    /**
     * 营业执照生效结束时间
     */
    @Length(min = 0, max = 30, message = "营业到期时间未正确填写")
    private String businessTermEnd;

    /**
     * 经营范围
     */
    @Length(min = 0, max = 4000, message = "营业执照经营范围未正确填写")
    private String businessScope;

    /**
     * 组织机构代码证照片
     */
    @Length(min = 0, max = 255, message = "组织机构代码证照片未正确填写")
    private String organizationCodeValidityPeriodImg;

    /**
     * 组织机构代码
     */
    @Length(min = 0, max = 18, message = "组织机构代码未正确填写")
    private String organizationCode;

    /**
     * 组织机构代码证是否长期
     */
    private Byte organizationCodeValidityPeriodIsLong;

    /**
     * 组织机构代码证生效时间
     */
    @Length(min = 0, max = 30, message = "组织机构起始时间未正确填写")
    private String organizationCodeValidityPeriodBegin;

    /**
     * 组织机构代码证生效结束时间
     */
    @Length(min = 0, max = 30, message = "组织机构到期时间未正确填写")
    private String organizationCodeValidityPeriodEnd;

    /**
     * 业务内容（拉卡拉）
     */
    @Length(min = 0, max = 45, message = "拉卡拉经营内容未正确填写")
    private String lklBizContent;

    /**
     * MCC_CODE(拉卡拉)
     */
    @Length(min = 0, max = 45, message = "行业类目未正确填写")
    private String lklMccCode;

    /**
     * 经营范围（微信）
     */
    @Length(min = 0, max = 1024, message = "经营范围未正确填写")
    private String wxCategory;

    /**
     * 特殊资质照片
     */
    @Length(min = 0, max = 255, message = "特殊资质（照片）未正确填写")
    private String specialQualificationImg;

    /**
     * 支付宝账号
     */
    @Length(min = 0, max = 128, message = "支付宝账号未正确填写")
    private String contactAliUsername;

    /**
     * 支付宝授权函照片
     */
    @Length(min = 0, max = 255, message = "支付宝授权函（照片）未正确填写")
    private String aliAuthLetterImg;

    /**
     * 拉卡拉协议照片
     */
    @Length(min = 0, max = 1350, message = "拉卡拉协议（照片）未正确填写")
    private String lklAgreementImg;

    /**
     * 其他照片
     */
    @Length(min = 0, max = 1350, message = "补充材料（照片）未正确填写")
    private String othersImg;

}
