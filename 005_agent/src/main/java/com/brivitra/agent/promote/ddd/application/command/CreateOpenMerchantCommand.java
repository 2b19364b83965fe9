/*
 * Input for an open merchant: outMerchantNo, orgId, contact name, phone and email, province and
 * city codes as Strings, address and merchant name.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateOpenMerchantCommand {

    private String outMerchantNo;

    private String orgId;

    private String contactName;

    private String mobilePhone;

    private String email;

    private String provinceCode;

    private String cityCode;

    private String address;

    private String merchantName;
}
