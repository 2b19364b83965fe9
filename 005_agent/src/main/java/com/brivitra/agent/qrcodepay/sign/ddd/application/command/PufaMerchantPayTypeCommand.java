/*
 * Deprecated command pairing a merchant ID with a fee rate kept as a string.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
@Deprecated
public class PufaMerchantPayTypeCommand {

    /**
     * 商户ID
     */
    private Long id;

    /**
     * 费率
     */
    private String billRate;
}
