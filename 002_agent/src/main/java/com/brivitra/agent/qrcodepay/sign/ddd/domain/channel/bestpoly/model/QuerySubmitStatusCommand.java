/*
 * Wraps a merchant id for a submit-status query. Unlike the other query commands, the id here is a
 * String.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class QuerySubmitStatusCommand {
    private String merchantId;

    public QuerySubmitStatusCommand(String merchantId) {
        this.merchantId = merchantId;
    }
}
