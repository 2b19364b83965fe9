/*
 * Carries bank settlement details and a fee list for a merchant registration, and the Swagger
 * annotations document every field as optional. Lombok @Data supplies the accessors,
 * equals/hashCode and toString. When validated, @Length only bounds string lengths, so empty or
 * null values pass.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.MerchantSignedFeeCondition;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
@ApiModel
public class SaveMerchantSignedFeeRequest {

	@ApiModelProperty(value = "入驻id",required = false ,dataType = "Long")
	private Long registerId;
	
	@ApiModelProperty(value = "商户id",required = false ,dataType = "Long")
	private Long merchantId;
	
	@Length(min = 0, max = 255, message = "银行卡正面（照片）正确填写")
	@ApiModelProperty(value = "银行卡正面（照片）",required = false ,dataType = "String")
	private String bankCardFront;
	
	/**
	 * No check limits this to the two documented codes, so any Byte value, including null, is
	 * accepted here.
	 */
	@ApiModelProperty(value = "银行卡账户类型 1:对公账户 2:法人账户",required = false ,dataType = "Byte")
	private Byte bankAccountType;
	
	@Length(min = 0, max = 45, message = "开户名称未正确填写")
	@ApiModelProperty(value = "银行卡开户名称",required = false ,dataType = "String")
	private String bankAccountName;
	
	/**
	 * The account number is held as text, so leading zeros are kept, and only its length up to 20
	 * is checked.
	 */
	@Length(min = 0, max = 20, message = "银行账号未正确填写")
	@ApiModelProperty(value = "银行卡银行账号",required = false ,dataType = "String")
	private String bankAccountNo;
	
	@Length(min = 0, max = 45, message = "开户银行未正确填写")
	@ApiModelProperty(value = "开户银行",required = false ,dataType = "String")
	private String bankName;
	
	@Length(min = 0, max = 12, message = "开户行号（联行号）未正确填写")
	@ApiModelProperty(value = "开户行号（联行号）",required = false ,dataType = "String")
	private String bankNo;
	
	@Length(min = 0, max = 12, message = "清算行号未正确填写")
	@ApiModelProperty(value = "清算行号",required = false ,dataType = "String")
	private String bankClearNo;
	
	@Length(min = 0, max = 20, message = "开户银行城市（省）未正确填写")
	@ApiModelProperty(value = "开户银行城市 省",required = false ,dataType = "String")
	private String bankProvince;
	
	@Length(min = 0, max = 20, message = "开户银行城市（市）未正确填写")
	@ApiModelProperty(value = "开户银行城市 市",required = false ,dataType = "String")
	private String bankCity;
	
	@Length(min = 0, max = 255, message = "开户许可证（照片）未正确填写")
	@ApiModelProperty(value = "开户许可证（照片）",required = false ,dataType = "String")
	private String industryLicensePhotoImg;
	
	@ApiModelProperty(value = "费率列表",required = false ,dataType = "List")
	private List<MerchantSignedFeeCondition> feeLists;
}
