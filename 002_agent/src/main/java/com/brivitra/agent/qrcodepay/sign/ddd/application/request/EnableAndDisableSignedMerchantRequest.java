/*
 * Bundles a merchant status byte, a SignMyBankMerchantId and a message; Lombok's equals and
 * hashCode compare all three fields, so they rely on SignMyBankMerchantId's own equals.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchantId;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EnableAndDisableSignedMerchantRequest {
    private Byte merStatus;
    private SignMyBankMerchantId myBankMerchantId;
    private String message;
}
