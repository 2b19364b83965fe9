/*
 * Holds one merchant sign-up request as seven nested sections. Lombok generates accessors, a
 * builder and both constructors. Each field is bound by fastjson to a JSON key that is the same as
 * its snake_case name, for both writing and reading.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WxSignDTO {

    @JSONField(name = "business_code")
    private String business_code;

    @JSONField(name = "contact_info")
    private ContactInfo contact_info;

    @JSONField(name = "subject_info")
    private SubjectInfo subject_info;

    @JSONField(name = "business_info")
    private BusinessInfo business_info;

    @JSONField(name = "settlement_info")
    private SettlementInfo settlement_info;

    @JSONField(name = "bank_account_info")
    private BankAccountInfo bank_account_info;

    @JSONField(name = "addition_info")
    private AdditionInfo addition_info;
}
