/*
 * Holds the fields an AI image-recognition step pulls out of an uploaded picture, returned to the
 * front end as one response type. There are three groups of fields: an identity card, a business
 * license, and a bank card number. A shared pair of image-link fields follows them. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString. Jackson serializes the object to
 * JSON, and Swagger annotations describe each field in the API docs.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * NON_NULL makes Jackson leave out every field that is still null. A response filled only from,
 * for example, an identity card therefore carries just that group plus any link fields that were
 * set. The required flags and dataType values in the ApiModelProperty annotations affect only the
 * generated docs, not serialization or validation.
 */
@ApiModel
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AiPictureDiscernResponse {



    /**-------------------------------------------------实名身份证相关字段------------------------------------------------**/

    @ApiModelProperty(value = "证件是否长期有效 0:否 1:是",required = true,dataType = "Byte")
    private Byte certificateIsLong;

    /**
     * The start and end dates are held as plain strings, and this class neither parses nor checks
     * them. Their format is whatever the code filling the response supplies.
     */
    @ApiModelProperty(value = "身份证起始时间",required = true,dataType = "String")
    private String certificatesStartTime;

    @ApiModelProperty(value = "身份证到期时间",required = true,dataType = "String")
    private String certificatesEndTime;

    @ApiModelProperty(value = "身份证到期时间",required = true,dataType = "String")
    private String issuingAuthority;

    @ApiModelProperty(value = "出生年月日",required = true,dataType = "String")
    private String birthday;

    @ApiModelProperty(value = "身份号码",required = true,dataType = "String")
    private String idNumber;

    @ApiModelProperty(value = "姓名",required = true,dataType = "String")
    private String  name;

    @ApiModelProperty(value = "民族",required = true,dataType = "String")
    private String  ethnic;

    @ApiModelProperty(value = "家庭住址",required = true,dataType = "String")
    private String  address;

    @ApiModelProperty(value = "性别",required = true,dataType = "String")
    private String  sex;


    /**-------------------------------------------------实名营业执照相关字段------------------------------------------------**/


    @ApiModelProperty(value = "营业执照是否长期有效0:否 1:是",required = true,dataType = "Byte")
    private Byte businessTermIsLong;

    /**
     * The business-license group starts here. Tax number, unified credit code, registration number
     * and organization code are separate fields, and nothing in this class ties their values
     * together.
     */
    @ApiModelProperty(value = "企业税号",required = true,dataType = "String")
    private String companyTaxNo;

    @ApiModelProperty(value = "企业名称",required = true,dataType = "String")
    private String companyName;

    @ApiModelProperty(value = "企业类型",required = true,dataType = "String")
    private String companyType;

    @ApiModelProperty(value = "营业执照起始时间",required = true,dataType = "String")
    private String businessLicenseStartTime;

    @ApiModelProperty(value = "营业执照结束时间",required = true,dataType = "String")
    private String businessLicenseEndTime;

    @ApiModelProperty(value = "成立时间",required = true,dataType = "String")
    private String establishTime;

    @ApiModelProperty(value = "企业注册地址",required = true,dataType = "String")
    private String  companyAddress;

    @ApiModelProperty(value = "经营范围",required = true,dataType = "String")
    private String businessScope;

    @ApiModelProperty(value = "统一信用代码",required = true,dataType = "String")
    private String unifiedCreditCode;

    @ApiModelProperty(value = "法定代表人",required = true,dataType = "String")
    private String  legalRepresentative;

    /**
     * Registered and paid-in capital are strings rather than numbers. Any amount, currency or unit
     * text stays in one value, and callers must parse it before doing any arithmetic.
     */
    @ApiModelProperty(value = "注册资本",required = true,dataType = "String")
    private String registeredCapital;

    @ApiModelProperty(value = "公司状态",required = true,dataType = "String")
    private String  companyStatus;

    @ApiModelProperty(value = "工商注册号",required = true,dataType = "String")
    private String  businessRegistrationNumber;

    @ApiModelProperty(value = "纳税人资质",required = true,dataType = "String")
    private String  taxpayerQualification;

    @ApiModelProperty(value = "实缴资本",required = true,dataType = "String")
    private String  paidInCapital;

    @ApiModelProperty(value = "经营范围",required = true,dataType = "String")
    private String  numberOfParticipants;

    @ApiModelProperty(value = "组织机构代码",required = true,dataType = "String")
    private String  organizationCode;

    @ApiModelProperty(value = "行业",required = true,dataType = "String")
    private String  industry;

    @ApiModelProperty(value = "人员规模",required = true,dataType = "String")
    private String  staffSize;

    @ApiModelProperty(value = "登记机关",required = true,dataType = "String")
    private String  registrationAuthority;

    @ApiModelProperty(value = "英文名称",required = true,dataType = "String")
    private String  englishName;

    @ApiModelProperty(value = "核准日期",required = true,dataType = "String")
    private String  operatingPeriod;

    /**-------------------------------------------------银行卡------------------------------------------------**/

    @ApiModelProperty(value = "银行卡卡号",required = true,dataType = "String")
    private String  bankCardNumber;

    /**-------------------------------------------------前端公用字段------------------------------------------------**/

    @ApiModelProperty(value = "图片预览链接",required = true,dataType = "String")
    private String  previewLink;

    /**
     * This key sits beside previewLink, which holds the preview URL, and neither is tied to one of
     * the recognition groups. Any kind of recognized image can use both.
     */
    @ApiModelProperty(value = "图片预览key",required = true,dataType = "String")
    private String  link;




}
