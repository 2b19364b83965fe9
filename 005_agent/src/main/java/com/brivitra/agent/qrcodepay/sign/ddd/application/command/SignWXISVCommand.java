/*
 * Pairs one merchant id with a wxisv id; it can be built empty or in one call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SignWXISVCommand {

    private Long merchantId;
    private Long wxisvId;

    /**
     * Arguments follow field order: merchant, then wxisv id.
     */
    public SignWXISVCommand(Long merchantId, Long wxisvId) {
        this.merchantId = merchantId;
        this.wxisvId = wxisvId;
    }
}
