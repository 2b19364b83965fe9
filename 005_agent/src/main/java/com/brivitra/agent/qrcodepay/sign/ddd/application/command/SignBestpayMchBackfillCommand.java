/*
 * Deprecated command linking a merchant ID to the sub-merchant number being backfilled.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
@Deprecated
public class SignBestpayMchBackfillCommand {

    /**
     * 商户ID
     */
    private Long id;

    /**
     * 自身商户号（子商户号）
     */
    private String subMerchant;
}
