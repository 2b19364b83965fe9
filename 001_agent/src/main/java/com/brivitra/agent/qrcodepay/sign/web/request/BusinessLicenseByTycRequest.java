/*
 * Request body carrying three company identifiers for a company information lookup: a name or name
 * keyword, a unified social credit code and a registration number. The Swagger metadata marks all
 * three as required.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "通过天眼查 输入公司名称、统一社会信用代码、注册码，查询公司信息")
public class BusinessLicenseByTycRequest {
    @ApiModelProperty(value = "公司名称或名称关键字",required = true, dataType = "String")
    private String companyName;

    @ApiModelProperty(value = "公司统一社会信用代码",required = true, dataType = "String")
    private String unifiedCreditCode;

    @ApiModelProperty(value = "公司注册号",required = true, dataType = "String")
    private String businessRegistrationNumber;
}
