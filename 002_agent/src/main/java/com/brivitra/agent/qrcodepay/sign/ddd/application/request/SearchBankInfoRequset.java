/*
 * Wraps a single free-text query string for a bank lookup; Lombok generates its accessors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SearchBankInfoRequset {

    /**
     * 查询条件（银行名称/联行号）
     */
    private String bankNameOrOpenningBank;
}
