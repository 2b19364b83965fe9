/*
 * Response model carrying a merchant's signing materials: identifiers, business licence,
 * organization code and identity certificate details, store photos, business category and
 * sales-scene settings, and supporting image lists. The class holds no logic. Lombok's @Data
 * supplies the accessors, equals/hashCode and toString, and the Swagger annotations only describe
 * each field in the generated API documentation. The fields are independent of one another, and
 * nothing here checks them or fills them in.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ImageDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Nothing is initialised, so every field, the image lists included, stays null until a caller sets
 * it.
 */
@ApiModel
@Data
public class MerchantSignedMaterialResponse {

  /**
   * Only the three identity fields are documented as optional; the required flags on the others
   * affect the documentation alone and are not enforced by this class.
   */
  @ApiModelProperty(value = "入驻id",required = false,dataType = "Long")
  private Long registerId;

  @ApiModelProperty(value = "商户id",required = false,dataType = "Long")
  private Long merchantId;

  @ApiModelProperty(value = "商户名称",required = false,dataType = "String")
  private String displayName;

  /**
   * Each image group is a list, so one document can carry several pictures, for example front and
   * back pages, as separate ImageDTO entries.
   */
  @ApiModelProperty(value = "营业执照图片",required = true,dataType = "Array")
  private List<ImageDTO> businessLicenseImg;

  @ApiModelProperty(value = "营业执照商户名称",required = true,dataType = "String")
  private String businessMerchantName;

  @ApiModelProperty(value = "营业执照注册地址 纯文本",required = true,dataType = "String")
  private String businessRegisteredAddress;

  @ApiModelProperty(value = "营业执照注册号",required = true,dataType = "String")
  private String businessRegisteredNumber;

  /**
   * The documented values are 0 for no and 1 for yes; being a boxed Byte, an unset flag is null
   * rather than 0.
   */
  @ApiModelProperty(value = "营业执照是否长期有效 0:否 1:是",required = true,dataType = "Byte")
  private Byte businessTermIsLong;

  /**
   * Dates are plain strings with no format fixed or checked here, so the producer and consumer
   * must agree on one.
   */
  @ApiModelProperty(value = "营业执照起始时间",required = true,dataType = "String")
  private String businessTermBegin;

  @ApiModelProperty(value = "营业执照到期时间",required = true,dataType = "String")
  private String businessTermEnd;

  @ApiModelProperty(value = "经营范围",required = true,dataType = "String")
  private String businessScope;

  @ApiModelProperty(value = "组织机构代码证图片",required = true,dataType = "Array")
  private List<ImageDTO> organizationCodeValidityPeriodImg;

  @ApiModelProperty(value = "组织机构代码",required = true,dataType = "String")
  private String organizationCode;

  /**
   * Follows the same long-term flag plus begin and end string pattern as the business licence,
   * with the same null and format rules.
   */
  @ApiModelProperty(value = "组织机构是否长期有效 0:否 1:是",required = true,dataType = "Byte")
  private Byte organizationCodeValidityPeriodIsLong;

  @ApiModelProperty(value = "组织机构起始时间",required = true,dataType = "String")
  private String organizationCodeValidityPeriodBegin;

  @ApiModelProperty(value = "组织机构到期时间",required = true,dataType = "String")
  private String organizationCodeValidityPeriodEnd;

  @ApiModelProperty(value = "证件正面图片",required = true,dataType = "Array")
  private List<ImageDTO> certificateFrontImg;

  @ApiModelProperty(value = "证件姓名",required = true,dataType = "String")
  private String certificateName;

  @ApiModelProperty(value = "证件号",required = true,dataType = "String")
  private String certificateCode;

  @ApiModelProperty(value = "证件反面图片",required = true,dataType = "Array")
  private List<ImageDTO> certificateBackImg;

  /**
   * Same 0/1 long-term flag as the licence and organization code; the begin and end strings carry
   * no enforced format.
   */
  @ApiModelProperty(value = "证件是否长期有效 0:否 1:是",required = true,dataType = "Byte")
  private Byte certificateIsLong;

  @ApiModelProperty(value = "证件起始时间",required = true,dataType = "String")
  private String certificateBegin;

  @ApiModelProperty(value = "证件到期时间",required = true,dataType = "String")
  private String certificateEnd;

  @ApiModelProperty(value = "手持证件合影照片",required = true,dataType = "String")
  private List<ImageDTO> personalPhotoImg;

  @ApiModelProperty(value = "店铺门头照图片",required = true,dataType = "Array")
  private List<ImageDTO> storeHeadImg;

  @ApiModelProperty(value = "店内实景图片",required = true,dataType = "Array")
  private List<ImageDTO> storeViewImg;

  @ApiModelProperty(value = "店内收银台图片",required = true,dataType = "Array")
  private List<ImageDTO> storeCashierImg;

  @ApiModelProperty(value = "微信经营类目",required = true,dataType = "String")
  private String wxCategory;

  @ApiModelProperty(value = "特殊资质图片",required = true,dataType = "Array")
  private List<ImageDTO> specialQualificationImg;

  @ApiModelProperty(value = "售卖产品描述",required = true,dataType = "String")
  private String goodDescription;

  /**
   * Scene flags are documented as 0 for not ticked and 1 for ticked; each is boxed, so a missing
   * value reads as null.
   */
  @ApiModelProperty(value = "线下售卖场景0:不够选 1:勾选",required = true,dataType = "Byte")
  private Byte offlineScene;

  @ApiModelProperty(value = "微信公众号  0:不够选 1:勾选",required = true,dataType = "Byte")
  private Byte wxPublicNumberScene;

  @ApiModelProperty(value = "网站售卖场景 0:不够选 1:勾选",required = true,dataType = "Byte")
  private Byte websiteScene;

  @ApiModelProperty(value = "app售卖场景 0:不够选 1:勾选",required = true,dataType = "Byte")
  private String appScene;

  @ApiModelProperty(value = "门店地址 纯文本",required = true,dataType = "String")
  private String storeAddress;

  @ApiModelProperty(value = "公众号/小程序名称",required = true,dataType = "String")
  private String wxPublicNumberName;

  @ApiModelProperty(value = "微信页面截图图片列表",required = true,dataType = "Array")
  private List<ImageDTO> publicNumberScreenShotImg;

  @ApiModelProperty(value = "公司网站",required = true,dataType = "String")
  private String website;

  /**
   * Documented as 0 when the app is not yet online and 1 when it is.
   */
  @ApiModelProperty(value = "app上线状态 0:app未上线 1:app已上线",required = true,dataType = "Byte")
  private Byte appOnline;

  @ApiModelProperty(value = "app截图图片列表",required = true,dataType = "Array")
  private List<ImageDTO> appScreenShotImg;

  @ApiModelProperty(value = "app下载链接",required = true,dataType = "String")
  private String appDownloadAddress;

  @ApiModelProperty(value = "支付宝授权函图片",required = true,dataType = "Array")
  private List<ImageDTO> aliAuthLetterImg;

  /**
   * Agreement images are held like the other groups, as a list that may be null or empty.
   */
  @ApiModelProperty(value = "拉卡拉协议图片列表",required = true,dataType = "Array")
  private List<ImageDTO> lklAgreementImg;

  @ApiModelProperty(value = "补充材料图片列表",required = true,dataType = "Array")
  private List<ImageDTO> othersImg;
}
