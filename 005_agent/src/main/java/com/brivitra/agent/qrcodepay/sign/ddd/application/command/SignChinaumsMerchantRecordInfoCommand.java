/*
 * Deprecated command carrying a merchant ID, a step number and two agreement image strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
@Deprecated
public class SignChinaumsMerchantRecordInfoCommand {

    private Long merchantId;
    private Integer step;
    private String imgBankCardAgreement;
    private String imgTerminalSalesAgreement;
}
