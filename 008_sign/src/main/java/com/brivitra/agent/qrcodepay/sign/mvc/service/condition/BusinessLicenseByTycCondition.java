/*
 * Lombok @Data bean carrying company name, unified credit code and registration number as lookup
 * criteria.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.condition;

import lombok.Data;

/**
 * 天眼查查询营业执照信息请求
 */
@Data
public class BusinessLicenseByTycCondition {

    private String companyName;

    private String unifiedCreditCode;

    private String businessRegistrationNumber;

}
