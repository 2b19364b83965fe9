/*
 * Carries a merchant id and an optional merchant type with getters only. The one-argument
 * constructor leaves merchantType null, and the no-argument one leaves both fields null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;

public class SubBestPolyLastStempCommand {
    @Getter
    private Long merchantId;
    @Getter
    private String merchantType;

    public SubBestPolyLastStempCommand(Long merchantId, String merchantType) {
        this.merchantId = merchantId;
        this.merchantType = merchantType;
    }

    public SubBestPolyLastStempCommand(Long merchantId) {
        this.merchantId = merchantId;
    }

    public SubBestPolyLastStempCommand() {
    }
}
