/*
 * Carries a bank name and a bank card number for checking; Lombok's all-args constructor takes
 * bankName first, then bankCertNo.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BankCertNoCheckingRequest {
    /**
     * 开户银行名称
     */
    private String bankName;

    /**
     * 银行卡号
     */
    private String bankCertNo;
}
