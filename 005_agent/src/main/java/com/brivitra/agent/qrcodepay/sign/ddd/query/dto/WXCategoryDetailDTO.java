/*
 * Carries one WeChat business category entry for API responses, with Lombok's @Data generating
 * accessors, equals, hashCode and toString, and Swagger annotations documenting each field. Most
 * fields are Byte flags saying which extra text or licence the merchant must supply for that
 * category.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 微信经营类目详细
 */
@Data
@ApiModel(value = "微信经营类目详细")
public class WXCategoryDetailDTO {
	@ApiModelProperty(name = "id", value = "id")
	private Long id;
	@ApiModelProperty(name = "name", value = "类目名称")
	private String name;
	@ApiModelProperty(name = "value", value = "类目值")
	private String value;
	@ApiModelProperty(name = "categoryTips", value = "经营类目提示信息")
	private String categoryTips;
	/**
	 * Flags are boxed Byte, so an unset flag is null rather than 0. The documented values are 0
	 * for not needed and 1 for needed.
	 */
	@ApiModelProperty(name = "isSpecial", value = "是否需要特殊资质：0：不需要，1：需要")
	private Byte isSpecial;
	@ApiModelProperty(name = "specialTips", value = "特殊资质填写提示信息")
	private String specialTips;
	/**
	 * goodDescPh below carries the prompt text for this goods description field.
	 */
	@ApiModelProperty(name = "isGoodDesc", value = "是否显示售卖商品简述，0：不需要，1：需要")
	private Byte isGoodDesc;
	@ApiModelProperty(name = "goodDescPh", value = "售卖商品简述提示信息")
	private String goodDescPh;
	@ApiModelProperty(name = "isScene", value = "售卖商品场景，0：不需要，1：需要")
	private Byte isScene;
	/**
	 * These licence flags document no value range, unlike isCorporateRegistrationCertificate,
	 * which states 0 and 1.
	 */
	@ApiModelProperty(name = "isUsePlanning", value = "是否填写建设用地规划许可证")
	private Byte isUsePlanning;
	@ApiModelProperty(name = "isProjectPlanning", value = "是否填写建设工程规划许可证")
	private Byte isProjectPlanning;
	@ApiModelProperty(name = "isBeginConstract", value = "是否填写建筑工程开工许可证")
	private Byte isBeginConstract;
	@ApiModelProperty(name = "isUseLand", value = "是否填写国有土地使用证")
	private Byte isUseLand;
	@ApiModelProperty(name = "isHouseSaling", value = "是否填写商品房预售许可证")
	private Byte isHouseSaling;
	@ApiModelProperty(name = "isOrganisationCodeCertificate", value = "是否填写组织机构代码证")
	private Byte isOrganisationCodeCertificate;
	@ApiModelProperty(name = "isCorporateRegistrationCertificate", value = "是否填写法人登记证书，0：不需要，1：需要")
	private Byte isCorporateRegistrationCertificate;
}
