/*
 * Carries the fields submitted when saving a merchant's signing details: registration and merchant
 * identifiers, contact data, category codes, an SMS verification code and a region-coded address.
 * Lombok generates accessors, equals, hashCode and toString, and the Swagger annotations mark
 * every field as optional. The length constraints have no effect on their own and are checked only
 * when a caller triggers bean validation on an instance.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import org.hibernate.validator.constraints.Length;

@ApiModel
@Data
public class SaveMerchantSignedManageRequest {

    /**
     * The two Long identifiers have no constraints and may be null.
     */
    @ApiModelProperty(value="入驻id", required = false, dataType = "Long" )
    private Long registerId;

    @ApiModelProperty(value="商户id", required = false, dataType = "Long" )
    private Long merchantId;

    @Length(min=0, max=45, message="商户简称未正确填写")
    @ApiModelProperty(value = "商户简称", required = false, dataType = "String")
    private String shortName;

    @Length(min=0, max=20, message="联系人姓名未正确填写")
    @ApiModelProperty(value = "联系人姓名", required = false, dataType = "String")
    private String contactName;

    /**
     * Only length is enforced here: a 12-character value is rejected, while any shorter string,
     * digits or not, is accepted.
     */
    @Length(min=0, max=11, message="手机号码未正确填写")
    @ApiModelProperty(value = "手机号码", required = false, dataType = "String")
    private String contactMobile;

    @Length(min=0, max=20, message="客服电话未正确填写")
    @ApiModelProperty(value = "客服电话", required = false, dataType = "String")
    private String servicePhoneNo;

    @Length(min=0, max=128 , message="常用邮箱未正确填写")
    @ApiModelProperty(value = "常用邮箱", required = false, dataType = "String")
    private String contactEmail;

    @Length(min=0, max=20, message="微信号未正确填写")
    @ApiModelProperty(value = "微信号", required = false, dataType = "String")
    private String contactWxNumber;

    @Length(min=0, max=128, message="支付宝账号未正确填写")
    @ApiModelProperty(value = "支付宝账号", required = false, dataType = "String")
    private String contactAliUsername;

    @Length(min=0, max=45, message="商户名称未正确填写")
    @ApiModelProperty(value = "拉卡拉经营内容", required = false, dataType = "String")
    private String lklBizContent;

    @Length(min=0, max=45, message="行业类目未正确填写")
    @ApiModelProperty(value = "拉卡拉行业类目", required = false, dataType = "String")
    private String lklMccCode;

    @Length(min=0, max=50, message="经营类目未正确填写")
    @ApiModelProperty(value = "网商经营类目", required = false, dataType = "String")
    private String myBankMccCode;

    /**
     * Accepts at most 12 characters; nothing in this class checks its content.
     */
    @Length(min=0, max=12, message="验证码未正确填写")
    @ApiModelProperty(value = "网商验证码", required = false, dataType = "String")
    private String myBankSmsVaildCode;

    /**
     * Province, city and district hold codes rather than names, each up to 20 characters.
     */
    @Length(min=0, max=20, message="省未正确填写")
    @ApiModelProperty(value = "省编码", required = false, dataType = "String")
    private String merchantProvince;

    @Length(min=0, max=20, message="市未正确填写")
    @ApiModelProperty(value = "市编码", required = false, dataType = "String")
    private String merchantCity;

    @Length(min=0, max=20, message="区未正确填写")
    @ApiModelProperty(value = "区编码", required = false, dataType = "String")
    private String merchantDistrict;

    @Length(min=0, max=150, message="详细地址未正确填写")
    @ApiModelProperty(value = "详细地址", required = false, dataType = "String")
    private String merchantAddress;

}
