/*
 * Wraps one merchant id for a query. Only the constructor assigns it, since there are no setters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class ApplyMerchantQueryCommand {
    private Long merchantId;

    /**
     * The Lombok no-argument constructor leaves the id null.
     */
    public ApplyMerchantQueryCommand(Long merchantId) {
        this.merchantId = merchantId;
    }
}
