/*
 * Carries ID card fields for a merchant registration. When validated, each @Length rule only caps
 * the string's length: min 0 lets empty strings through, and null values pass @Length.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class SaveIdCardInfoRequest {

	private Long registerId;//入驻id
	
	private Long merchantId;//商户id
	
	@Length(min = 0,max = 255, message = "身份证正面（照片）未正确填写")
	private String certificateFrontImg;//身份证正面(照片)
	
	@Length(min = 0,max = 20, message = "姓名未正确填写")
	private String certificateName;//姓名
	
	@Length(min = 0,max = 18, message = "证件号码未正确填写")
	private String certificateCode;//证件号码
	
	@Length(min = 0,max = 255, message = "身份证反面（照片）未正确填写")
	private String certificateBackImg;//身份证反面(照片)
	
	private Byte certificateIsLong;//证照是否长期
	
	/**
	 * Dates are free text capped at 30 characters, and no date format is checked here.
	 */
	@Length(min = 0,max = 30, message = "有效起始时间未正确填写")
	private String certificateBegin;//有效起始时间
	
	@Length(min = 0,max = 30, message = "有效到期时间未正确填写")
	private String certificateEnd;//有效到期时间
	
	@Length(min = 0,max = 255, message = "法人手持身份证（照片）未正确填写")
	private String personalPhotoImg;//法人手持身份证（照片）
}
