/*
 * Attaches a merchant number and two key strings to one merchant id, all set through setters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class SignBestpayMchBackfillMerchantCommand {

    private Long merchantId;
    private String merchantNumber;
    private String dataKey;
    private String transactionKey;
}
