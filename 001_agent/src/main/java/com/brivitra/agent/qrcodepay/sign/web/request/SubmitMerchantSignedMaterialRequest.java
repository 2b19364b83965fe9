/*
 * Carries the material a merchant submits for signing: business license data, the holder's
 * identity document, store photos, the WeChat category and selling scenes, and agreement images.
 * When the object is validated, the javax/Hibernate constraint annotations on each field decide
 * what is accepted. The Swagger annotations only describe the fields for API documentation. Lombok
 * generates the accessors that request binding uses to fill the fields.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

@ApiModel
@Data
public class SubmitMerchantSignedMaterialRequest {

    /**
     * This field and merchantId carry no constraints, so either may be absent or null and the
     * request still validates.
     */
    @ApiModelProperty(value = "入驻id", required = false, dataType = "Long")
    private Long registerId;

    @ApiModelProperty(value = "商户id", required = false, dataType = "Long")
    private Long merchantId;

    @NotNull(message = "营业执照（照片）不能为空")
    @Length(min = 1,max = 255,message = "营业执照（照片）未正确填写")
    @ApiModelProperty(value = "营业执照图片", required = true, dataType = "String")
    private String businessLicenseImg;

    @NotNull(message = "商户名称不能为空")
    @Length(min = 1, max = 45, message = "商户名称未正确填写")
    @ApiModelProperty(value = "营业执照商户名称", required = true, dataType = "String")
    private String businessMerchantName;

    @NotNull(message = "注册地址不能为空")
    @Length(min = 1, max = 128, message = "注册地址未正确填写")
    @ApiModelProperty(value = "营业执照注册地址 纯文本", required = true, dataType = "String")
    private String businessRegisteredAddress;

    @NotNull(message = "营业执照注册号不能为空")
    @Length(min = 1, max = 18, message = "营业执照注册号未正确填写")
    @ApiModelProperty(value = "营业执照注册号", required = true, dataType = "String")
    private String businessRegisteredNumber;

    /**
     * For Byte flags, only presence is checked. Any byte value passes, not just the documented 0
     * and 1, so range checks must happen wherever the flag is consumed.
     */
    @NotNull(message = "执照长期有效不能为空")
    @ApiModelProperty(value = "营业执照是否长期有效 0:否 1:是", required = true, dataType = "Byte")
    private Byte businessTermIsLong;

    @NotNull(message = "营业起始时间不能为空")
    @Length(min = 1, max = 30, message = "营业起始时间未正确填写")
    @ApiModelProperty(value = "营业执照起始时间", required = true, dataType = "String")
    private String businessTermBegin;

    @Length(min = 0, max = 30, message = "营业到期时间未正确填写")
    @ApiModelProperty(value = "营业执照到期时间", required = true, dataType = "String")
    private String businessTermEnd;

    /**
     * Optional fields with min = 0 accept null or an empty string; only text longer than the
     * maximum, here 4000 characters, is rejected.
     */
    @Length(min = 0, max = 4000, message = "营业执照经营范围未正确填写")
    @ApiModelProperty(value = "营业执照经营范围", required = false, dataType = "String")
    private String businessScope;

    @Length(min = 0, max = 255, message = "组织机构代码证照片未正确填写")
    @ApiModelProperty(value = "组织机构代码证照片", required = false, dataType = "String")
    private String organizationCodeValidityPeriodImg;

    @Length(min = 0, max = 18, message = "组织机构代码未正确填写")
    @ApiModelProperty(value = "组织机构代码", required = false, dataType = "String")
    private String organizationCode;

    /**
     * This flag and the four selling-scene flags below have no validation annotation at all, so
     * null or any byte value is accepted.
     */
    @ApiModelProperty(value = "组织机构是否长期有效 0:否 1:是", required = false, dataType = "Byte")
    private Byte organizationCodeValidityPeriodIsLong;

    @Length(min = 0, max = 30, message = "组织机构起始时间未正确填写")
    @ApiModelProperty(value = "组织机构起始时间", required = false, dataType = "String")
    private String organizationCodeValidityPeriodBegin;

    @Length(min = 0, max = 30, message = "组织机构到期时间未正确填写")
    @ApiModelProperty(value = "组织机构到期时间", required = false, dataType = "String")
    private String organizationCodeValidityPeriodEnd;

    @NotNull(message = "身份证正面（照片）不能为空")
    @Length(min = 1, max = 255, message = "身份证正面（照片）未正确填写")
    @ApiModelProperty(value = "身份证正面（照片）", required = true, dataType = "String")
    private String certificateFrontImg;

    @NotNull(message = "姓名不能为空")
    @Length(min = 1, max = 20, message = "姓名未正确填写")
    @ApiModelProperty(value = "证件姓名", required = true, dataType = "String")
    private String certificateName;

    @NotNull(message = "证件号码不能为空")
    @Length(min = 1, max = 18, message = "证件号码未正确填写")
    @ApiModelProperty(value = "证件号码", required = true, dataType = "String")
    private String certificateCode;

    @NotNull(message = "身份证反面（照片）不能为空")
    @Length(min = 1, max = 255, message = "身份证反面（照片）未正确填写")
    @ApiModelProperty(value = "身份证反面（照片）", required = true, dataType = "String")
    private String certificateBackImg;

    @NotNull(message = "身份证长期有效不能为空")
    @ApiModelProperty(value = "证件是否长期有效 0:否 1:是", required = true, dataType = "Byte")
    private Byte certificateIsLong;

    @NotNull(message = "有效起始时间不能为空")
    @Length(min = 1, max = 30, message = "有效起始时间未正确填写")
    @ApiModelProperty(value = "证件有效起始时间", required = true, dataType = "String")
    private String certificateBegin;

    @Length(min = 0, max = 30, message = "有效到期时间未正确填写")
    @ApiModelProperty(value = "有效到期时间", required = true, dataType = "String")
    private String certificateEnd;

    @NotNull(message = "法人手持身份证（照片）不能为空")
    @Length(min = 1, max = 255, message = "法人手持身份证（照片）未正确填写")
    @ApiModelProperty(value = "法人手持身份证照片", required = true, dataType = "String")
    private String personalPhotoImg;

    @NotNull(message = "店铺门头照（照片）不能为空")
    @Length(min = 1, max = 255, message = "店铺门头照（照片）未正确填写")
    @ApiModelProperty(value = "店铺门头照（照片）", required = true, dataType = "String")
    private String storeHeadImg;

    @NotNull(message = "店内实景（照片）不能为空")
    @Length(min = 1, max = 255, message = "店内实景（照片）未正确填写")
    @ApiModelProperty(value = "店内实景（照片）", required = true, dataType = "String")
    private String storeViewImg;

    @NotNull(message = "店内收银台（照片）不能为空")
    @Length(min = 1, max = 255, message = "店内收银台（照片）未正确填写")
    @ApiModelProperty(value = "店内收银台（照片）", required = true, dataType = "String")
    private String storeCashierImg;

    /**
     * Unlike most optional-looking text fields, the WeChat category is mandatory and must be
     * non-empty.
     */
    @NotNull(message = "经营范围不能为空")
    @Length(min = 1, max = 1024, message = "经营范围未正确填写")
    @ApiModelProperty(value = "微信经营类目", required = true, dataType = "String")
    private String wxCategory;

    @Length(min = 0, max = 255, message = "特殊资质（照片）未正确填写")
    @ApiModelProperty(value = "特殊资质（照片）", required = false, dataType = "String")
    private String specialQualificationImg;

    @Length(min = 0, max = 1024, message = "售卖产品描述未正确填写")
    @ApiModelProperty(value = "售卖产品描述", required = false, dataType = "String")
    private String goodDescription;

    /**
     * The four scene flags are independent, and nothing here requires that at least one of them is
     * set.
     */
    @ApiModelProperty(value = "线下售卖场景0:不够选 1:勾选", required = false, dataType = "Byte")
    private Byte offlineScene;

    @ApiModelProperty(value = "微信公众号/小程序售卖场景  0:不够选 1:勾选", required = false, dataType = "Byte")
    private Byte wxPublicNumberScene;

    @ApiModelProperty(value = "网站售卖场景 0:不够选 1:勾选", required = false, dataType = "Byte")
    private Byte websiteScene;

    @ApiModelProperty(value = "app售卖场景 0:不够选 1:勾选", required = false, dataType = "Byte")
    private Byte appScene;

    @Length(min = 0, max = 128, message = "营业执照照片未正确填写")
    @ApiModelProperty(value = "门店地址 纯文本", required = false, dataType = "String")
    private String storeAddress;

    @Length(min = 0, max = 45, message = "公众号/小程序名称未正确填写")
    @ApiModelProperty(value = "公众号/小程序名称", required = true, dataType = "String")
    private String wxPublicNumberName;

    /**
     * For comma-separated image lists, the 1350 limit applies to the whole string, separators
     * included. For example, three 400-character URLs joined by two commas make 1202 characters
     * and pass, while a fourth makes 1603 and fails.
     */
    @Length(min = 0, max = 1350, message = "微信页面截图（照片）未正确填写")
    @ApiModelProperty(value = "微信页面截图（照片）列表，“,”分割", required = false, dataType = "String")
    private String publicNumberScreenShotImg;

    @Length(min = 0, max = 128, message = "公司网站未正确填写")
    @ApiModelProperty(value = "公司网站", required = true, dataType = "String")
    private String website;

    /**
     * App status is documented as required but is not constrained, so a request without it still
     * passes validation.
     */
    @ApiModelProperty(value = "app上线状态 0:app未上线 1:app已上线", required = true, dataType = "Byte")
    private Byte appOnline;

    @Length(min = 0, max = 1350, message = "app截图（照片）未正确填写")
    @ApiModelProperty(value = "app截图（照片）列表，“,”分割", required = false, dataType = "String")
    private String appScreenShotImg;

    @Length(min = 0, max = 512, message = "app下载链接未正确填写")
    @ApiModelProperty(value = "app下载链接", required = false, dataType = "String")
    private String appDownloadAddress;

    @Length(min = 0, max = 255, message = "支付宝授权函（照片）未正确填写")
    @ApiModelProperty(value = "支付宝授权函（照片）", required = false, dataType = "String")
    private String aliAuthLetterImg;

    /**
     * The agreement image list is the only comma-separated list that must be present and
     * non-empty. A single image with no comma satisfies min = 1.
     */
    @NotNull(message = "拉卡拉协议（照片）不能为空")
    @Length(min = 1, max = 1350, message = "拉卡拉协议（照片）未正确填写")
    @ApiModelProperty(value = "拉卡拉协议（照片）列表，“,”分割", required = true, dataType = "String")
    private String lklAgreementImg;

    /**
     * Supplementary images are optional, but they are still capped at 1350 characters across the
     * whole comma-joined list.
     */
    @Length(min = 0, max = 1350, message = "补充材料（照片）未正确填写")
    @ApiModelProperty(value = "补充材料（照片）列表，“,”分割", required = false, dataType = "String")
    private String othersImg;

}
