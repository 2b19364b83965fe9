/*
 * Carries a company's registration details, such as tax number, license validity, capital, status
 * and industry, as a response body. Lombok's @Data generates the accessors, equals, hashCode and
 * toString. The Swagger annotations only describe each field in the generated API documentation.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BusinessLicenseByTycResponse {

    /**
     * required = true only marks the field in the API documentation; nothing here rejects null, so
     * consumers must still handle missing values.
     */
    @ApiModelProperty(value = "企业税号", required = true, dataType = "String")
    private String companyTaxNo;
    @ApiModelProperty(value = "企业名称", required = true, dataType = "String")
    private String companyName;
    @ApiModelProperty(value = "企业类型", required = true, dataType = "String")
    private String companyType;
    /**
     * Dates are kept as String, so whatever format the producer supplies passes through unchanged,
     * with no parsing or time-zone conversion in this class.
     */
    @ApiModelProperty(value = "营业执照起始时间", required = true, dataType = "String")
    private String businessLicenseStartTime;
    @ApiModelProperty(value = "营业执照结束时间", required = true, dataType = "String")
    private String businessLicenseEndTime;
    @ApiModelProperty(value = "成立时间", required = true, dataType = "String")
    private String establishTime;
    @ApiModelProperty(value = "企业注册地址", required = true, dataType = "String")
    private String companyAddress;
    @ApiModelProperty(value = "经营范围", required = true, dataType = "String")
    private String businessScope;
    @ApiModelProperty(value = "统一信用代码", required = true, dataType = "String")
    private String unifiedCreditCode;
    @ApiModelProperty(value = "法定代表人", required = true, dataType = "String")
    private String legalRepresentative;
    /**
     * Capital values are Strings as well, so any comparison or arithmetic on them needs parsing
     * first.
     */
    @ApiModelProperty(value = "注册资本", required = true, dataType = "String")
    private String registeredCapital;
    @ApiModelProperty(value = "公司状态", required = true, dataType = "String")
    private String companyStatus;
    @ApiModelProperty(value = "工商注册号", required = true, dataType = "String")
    private String businessRegistrationNumber;
    @ApiModelProperty(value = "纳税人资质", required = true, dataType = "String")
    private String taxpayerQualification;
    @ApiModelProperty(value = "实缴资本", required = true, dataType = "String")
    private String paidInCapital;
    @ApiModelProperty(value = "经营范围", required = true, dataType = "String")
    private String numberOfParticipants;
    @ApiModelProperty(value = "组织机构代码", required = true, dataType = "String")
    private String organizationCode;
    @ApiModelProperty(value = "行业", required = true, dataType = "String")
    private String industry;
    @ApiModelProperty(value = "人员规模", required = true, dataType = "String")
    private String staffSize;
    @ApiModelProperty(value = "登记机关", required = true, dataType = "String")
    private String registrationAuthority;
    @ApiModelProperty(value = "英文名称", required = true, dataType = "String")
    private String englishName;
    @ApiModelProperty(value = "核准日期", required = true, dataType = "String")
    private String operatingPeriod;

}
