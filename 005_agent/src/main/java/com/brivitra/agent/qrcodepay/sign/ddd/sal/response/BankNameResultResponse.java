/*
 * Reply type of GetBankNameResultRequest, holding one bank name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.response;

import lombok.Data;

@Data
public class BankNameResultResponse {

    private String bankName;
}
