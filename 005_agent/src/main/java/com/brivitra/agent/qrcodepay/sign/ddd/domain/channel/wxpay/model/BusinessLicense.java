/*
 * Business license data: registration number, business scope, a license field and its validity
 * Term. The constructor takes term before businessLicense, unlike the field order, so positional
 * calls must follow the constructor's order.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Term;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BusinessLicense {

    private String registerNumber;
    private String businessScope;
    private String businessLicense;
    private Term term;

    public BusinessLicense(String registerNumber, String businessScope, Term term, String businessLicense) {
        this.registerNumber = registerNumber;
        this.businessScope = businessScope;
        this.term = term;
        this.businessLicense = businessLicense;
    }
}
