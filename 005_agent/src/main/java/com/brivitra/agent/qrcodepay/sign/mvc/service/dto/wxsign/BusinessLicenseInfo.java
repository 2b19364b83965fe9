/*
 * Holds business license data in camelCase Java fields. Unlike the other DTOs here it has only
 * @Data, so it is filled through setters.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class BusinessLicenseInfo {

    /**
     * Each explicit name maps a camelCase field to its snake_case JSON key, for example
     * businessLicense to license_copy.
     */
    @JSONField(name = "license_copy")
    private String businessLicense;           // 营业执照
    @JSONField(name = "license_number")
    private String registerNumber;           // 注册号 
    @JSONField(name = "merchant_name")
    private String merchantName;                                    // 商户名 
    @JSONField(name = "legal_person")
    private String legalPerson;                                 // 法人 
    
}
