/*
 * Carries the signing material a client submits for one merchant onboarding: business licence,
 * organization code, identity document, store photos, sales scenarios and per-channel details for
 * public accounts, websites and apps. Each property is marked not required in the API model, and
 * no field has a not-null constraint, so a partial submission still binds. The only declared
 * checks are Hibernate Validator @Length caps on String fields, and they apply only when a
 * validator is run on the bound object. Null passes @Length, and because every cap has min = 0 an
 * empty string passes as well. The Byte flags are documented as 0/1 values, but no annotation here
 * limits their range, so any byte value is accepted as it arrives.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
@ApiModel
public class SaveMerchantSignedMaterialRequest {

    /**
     * Identifies the onboarding record this material belongs to; it has no constraint, so it may
     * be null or absent and any needed check is left to the code that handles the request.
     */
    @ApiModelProperty(value = "入驻id", required = false, dataType = "Long")
    private Long registerId;

    /**
     * Identifies the merchant whose material this is; like registerId it is optional with no
     * constraint, so nothing here requires either id to be present or the two to agree with each
     * other.
     */
    @ApiModelProperty(value = "商户id", required = false, dataType = "Long")
    private Long merchantId;

    /**
     * 营业执照（照片）
     */
    @Length(min = 0, max = 255, message = "营业执照（照片）未正确填写")
    @ApiModelProperty(value = "营业执照图片", required = false, dataType = "String")
    private String businessLicenseImg;

    /**
     * 营业执照商户名称
     */
    @Length(min = 0, max = 45, message = "商户名称未正确填写")
    @ApiModelProperty(value = "营业执照商户名称", required = false, dataType = "String")
    private String businessMerchantName;

    /**
     * 营业执照注册地址
     */
    @Length(min = 0, max = 128, message = "注册地址未正确填写")
    @ApiModelProperty(value = "营业执照注册地址 纯文本", required = false, dataType = "String")
    private String businessRegisteredAddress;

    /**
     * 营业执照注册号
     */
    @Length(min = 0, max = 18, message = "营业执照注册号未正确填写")
    @ApiModelProperty(value = "营业执照注册号", required = false, dataType = "String")
    private String businessRegisteredNumber;

    /**
     * 营业执照是否长期有效
     */
    @ApiModelProperty(value = "营业执照是否长期有效 0:否 1:是", required = false, dataType = "Byte")
    private Byte businessTermIsLong;

    /**
     * 营业起始时间
     */
    @Length(min = 0, max = 30, message = "营业起始时间未正确填写")
    @ApiModelProperty(value = "营业执照起始时间", required = false, dataType = "String")
    private String businessTermBegin;

    /**
     * 营业到期时间
     */
    @Length(min = 0, max = 30, message = "营业到期时间未正确填写")
    @ApiModelProperty(value = "营业执照到期时间", required = false, dataType = "String")
    private String businessTermEnd;

    /**
     * 经营范围
     */
    @Length(min = 0, max = 4000, message = "营业执照经营范围未正确填写")
    @ApiModelProperty(value = "营业执照经营范围", required = false, dataType = "String")
    private String businessScope;

    /**
     * 组织机构代码证照片
     */
    @Length(min = 0, max = 255, message = "组织机构代码证照片未正确填写")
    @ApiModelProperty(value = "组织机构代码证照片", required = false, dataType = "String")
    private String organizationCodeValidityPeriodImg;

    /**
     * 组织机构代码
     */
    @Length(min = 0, max = 18, message = "组织机构代码未正确填写")
    @ApiModelProperty(value = "组织机构代码", required = false, dataType = "String")
    private String organizationCode;

    /**
     * 组织机构是否长期有效
     */
    @ApiModelProperty(value = "组织机构是否长期有效 0:否 1:是", required = false, dataType = "Byte")
    private Byte organizationCodeValidityPeriodIsLong;

    /**
     * 组织机构起始时间
     */
    @Length(min = 0, max = 30, message = "组织机构起始时间未正确填写")
    @ApiModelProperty(value = "组织机构起始时间", required = false, dataType = "String")
    private String organizationCodeValidityPeriodBegin;

    /**
     * 组织机构到期时间
     */
    @Length(min = 0, max = 30, message = "组织机构到期时间未正确填写")
    @ApiModelProperty(value = "组织机构到期时间", required = false, dataType = "String")
    private String organizationCodeValidityPeriodEnd;

    /**
     * 身份证正面（照片）
     */
    @Length(min = 0, max = 255, message = "身份证正面（照片）未正确填写")
    @ApiModelProperty(value = "身份证正面（照片）", required = false, dataType = "String")
    private String certificateFrontImg;

    /**
     * 证件姓名
     */
    @Length(min = 0, max = 20, message = "姓名未正确填写")
    @ApiModelProperty(value = "证件姓名", required = false, dataType = "String")
    private String certificateName;

    /**
     * 证件号码
     */
    @Length(min = 0, max = 18, message = "证件号码未正确填写")
    @ApiModelProperty(value = "证件号码", required = false, dataType = "String")
    private String certificateCode;

    /**
     * 身份证反面（照片）
     */
    @Length(min = 0, max = 255, message = "身份证反面（照片）未正确填写")
    @ApiModelProperty(value = "身份证反面（照片）", required = false, dataType = "String")
    private String certificateBackImg;

    /**
     * 证件是否长期有效
     */
    @ApiModelProperty(value = "证件是否长期有效 0:否 1:是", required = false, dataType = "Byte")
    private Byte certificateIsLong;

    /**
     * 证件有效起始时间
     */
    @Length(min = 0, max = 30, message = "有效起始时间未正确填写")
    @ApiModelProperty(value = "证件有效起始时间", required = false, dataType = "String")
    private String certificateBegin;

    /**
     * 证件有效到期时间
     */
    @Length(min = 0, max = 30, message = "有效到期时间未正确填写")
    @ApiModelProperty(value = "有效到期时间", required = false, dataType = "String")
    private String certificateEnd;

    /**
     * 法人手持身份证（照片）
     */
    @Length(min = 0, max = 255, message = "法人手持身份证（照片）未正确填写")
    @ApiModelProperty(value = "法人手持身份证照片", required = false, dataType = "String")
    private String personalPhotoImg;

    /**
     * 店铺门头照（照片）
     */
    @Length(min = 0, max = 255, message = "店铺门头照（照片）未正确填写")
    @ApiModelProperty(value = "店铺门头照（照片）", required = false, dataType = "String")
    private String storeHeadImg;

    /**
     * 店内实景（照片）
     */
    @Length(min = 0, max = 255, message = "店内实景（照片）未正确填写")
    @ApiModelProperty(value = "店内实景（照片）", required = false, dataType = "String")
    private String storeViewImg;

    /**
     * 店内收银台（照片）
     */
    @Length(min = 0, max = 255, message = "店内收银台（照片）未正确填写")
    @ApiModelProperty(value = "店内收银台（照片）", required = false, dataType = "String")
    private String storeCashierImg;

    /**
     * 微信经营类目
     */
    @Length(min = 0, max = 1024, message = "经营范围未正确填写")
    @ApiModelProperty(value = "微信经营类目", required = false, dataType = "String")
    private String wxCategory;

    /**
     * 特殊资质
     */
    @Length(min = 0, max = 255, message = "特殊资质（照片）未正确填写")
    @ApiModelProperty(value = "特殊资质（照片）", required = false, dataType = "String")
    private String specialQualificationImg;

    /**
     * 售卖产品描述
     */
    @Length(min = 0, max = 1024, message = "售卖产品描述未正确填写")
    @ApiModelProperty(value = "售卖产品描述", required = false, dataType = "String")
    private String goodDescription;

    /**
     * 线下销售场景
     */
    @ApiModelProperty(value = "线下售卖场景0:不够选 1:勾选", required = false, dataType = "Byte")
    private Byte offlineScene ;

    /**
     * 微信公众号/小程序售卖场景
     */
    @ApiModelProperty(value = "微信公众号/小程序售卖场景  0:不够选 1:勾选", required = false, dataType = "Byte")
    private Byte wxPublicNumberScene;

    /**
     * 网站售卖场景
     */
    @ApiModelProperty(value = "网站售卖场景 0:不够选 1:勾选", required = false, dataType = "Byte")
    private Byte websiteScene;

    /**
     * app售卖场景
     */
    @ApiModelProperty(value = "app售卖场景 0:不够选 1:勾选", required = false, dataType = "Byte")
    private Byte appScene;

    /**
     * 门店地址 纯文本
     */
    @Length(min = 0, max = 128, message = "营业执照照片未正确填写")
    @ApiModelProperty(value = "门店地址 纯文本", required = false, dataType = "String")
    private String storeAddress;

    /**
     * 公众号/小程序名称
     */
    @Length(min = 0, max = 45, message = "公众号/小程序名称未正确填写")
    @ApiModelProperty(value = "公众号/小程序名称", required = false, dataType = "String")
    private String wxPublicNumberName;

    /**
     * 微信页面截图（照片）
     */
    @Length(min = 0, max = 1350, message = "微信页面截图（照片）未正确填写")
    @ApiModelProperty(value = "微信页面截图（照片）列表，“,”分割", required = false, dataType = "String")
    private String publicNumberScreenShotImg;

    /**
     * 公司网站
     */
    @Length(min = 0, max = 128, message = "公司网站未正确填写")
    @ApiModelProperty(value = "公司网站", required = false, dataType = "String")
    private String website;

    /**
     * app上线状态
     */
    @ApiModelProperty(value = "app上线状态 0:app未上线 1:app已上线", required = false, dataType = "Byte")
    private Byte appOnline;

    /**
     * app截图（照片）
     */
    @Length(min = 0, max = 1350, message = "app截图（照片）未正确填写")
    @ApiModelProperty(value = "app截图（照片）列表，“,”分割", required = false, dataType = "String")
    private String appScreenShotImg;

    /**
     * app下载链接
     */
    @Length(min = 0, max = 512, message = "app下载链接未正确填写")
    @ApiModelProperty(value = "app下载链接", required = false, dataType = "String")
    private String appDownloadAddress;

    /**
     * 支付宝授权函（照片）
     */
    @Length(min = 0, max = 255, message = "支付宝授权函（照片）未正确填写")
    @ApiModelProperty(value = "支付宝授权函（照片）", required = false, dataType = "String")
    private String aliAuthLetterImg;

    /**
     * 拉卡拉协议（照片）
     */
    @Length(min = 0, max = 1350, message = "拉卡拉协议（照片）未正确填写")
    @ApiModelProperty(value = "拉卡拉协议（照片）列表，“,”分割", required = false, dataType = "String")
    private String lklAgreementImg;

    /**
     * 补充材料（照片）
     */
    @Length(min = 0, max = 1350, message = "补充材料（照片）未正确填写")
    @ApiModelProperty(value = "补充材料（照片）列表，“,”分割", required = false, dataType = "String")
    private String othersImg;
}
