package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 天眼查 营业执照认证dto
 *
 */
@Data
public class BusinessLicenseByTycDTO {

    //纳税人识别号
    @JsonProperty("taxpayer_identification_number")
    private String companyTaxNo;
    //公司名称
    @JsonProperty("company_name")
    private String companyName;
    //公司类型
    @JsonProperty("type_of_company")
    private String companyType;
    //营业执照开始时间
    private String businessLicenseStartTime;
    //营业执照结束时间
    private String businessLicenseEndTime;
    //注册时间
    @JsonProperty("registration_time")
    private String establishTime;
    //注册地址
    @JsonProperty("registered_address")
    private String companyAddress;
    //经营范围
    @JsonProperty("business_scope")
    private String businessScope;
    //统一社会信用代码
    @JsonProperty("unified_credit_code")
    private String unifiedCreditCode;
    //法人
    @JsonProperty("legal_representative")
    private String legalRepresentative;
    //注册资本
    @JsonProperty("registered_capital")
    private String registeredCapital;
    //公司状态
    @JsonProperty("company_status")
    private String companyStatus;
    //工商注册号
    @JsonProperty("business_registration_number")
    private String businessRegistrationNumber;
    //纳税人资质
    @JsonProperty("taxpayer_qualification")
    private String taxpayerQualification;
    //实缴资本
    @JsonProperty("paid_in_capital")
    private String paidInCapital;
    //参保人数
    @JsonProperty("number_of_participants")
    private String numberOfParticipants;
    //组织机构代码
    @JsonProperty("organization_code")
    private String organizationCode;
    //所属行业
    @JsonProperty("industry")
    private String industry;
    //人员规模
    @JsonProperty("staff_size")
    private String staffSize;
    //登记机关
    @JsonProperty("registration_authority")
    private String registrationAuthority;
    //英文名
    @JsonProperty("english_name")
    private String englishName;
    //核准时间
    @JsonProperty("approval_date")
    private String operatingPeriod;
}
