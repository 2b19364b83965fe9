package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field; all fields
 * are object types and stay null until set.
 */
@Data
public class MerchantSignFetchBaseResponse {
	/** 商户ID */
	private Long merchantId;
	/** 商户名称 */
	private String displayName;
	/** 开通支付业务主体 */
	private String businessMerchantName;
	/** 商户简称 */
	private String shortName;
	/** 行业分类 */
	private String myBankMccCode;
	/** 联系人姓名 */
	private String contactName;
	/** 手机号 */
	private String contactMobile;
	/** 电话 */
	private String servicePhoneNo;
	/** 邮箱 */
	private String contactEmail;
	/** 省 */
	private String merchantProvince;
	/** 市 */
	private String merchantCity;
	/** 区 */
	private String merchantDistrict;
	/** 详细地址 */
	private String merchantAddress;
	/** 商家微信号*/
	private String contactWxNumber;
	/** 商户类型*/
	private String merchantType;
}
