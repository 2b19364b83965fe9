/*
 * Organization code certificate data: the code, the scanned copy field and its validity Term, with
 * Lombok accessors and a constructor in field order.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Term;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class OrganizationCode {

    private String organizationCode;
    private String organizationCodeScanningPart;
    private Term term;

    public OrganizationCode(String organizationCode, String organizationCodeScanningPart, Term term) {
        this.organizationCode = organizationCode;
        this.organizationCodeScanningPart = organizationCodeScanningPart;
        this.term = term;
    }
}
