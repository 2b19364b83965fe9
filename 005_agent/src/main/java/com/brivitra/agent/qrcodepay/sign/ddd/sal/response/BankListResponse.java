/*
 * Wraps the items list of a bank reply, where each nested entry holds the bank name, opening bank
 * and clearing bank strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.response;

import lombok.Data;

import java.util.List;

@Data
public class BankListResponse {

    private List<BankInfoResponse> items;

    @Data
    public static class BankInfoResponse {
        private String bankName;
        private String openingBank;
        private String clearingBank;
    }

}
