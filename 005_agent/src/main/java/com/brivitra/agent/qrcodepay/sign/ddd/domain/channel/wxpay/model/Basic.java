/*
 * Merchant name and registered address for WeChat signing, a Lombok data holder with an empty and
 * a full constructor.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Basic {

    private String merchantName;
    private String registeredAddress;

    public Basic(String merchantName, String registeredAddress) {
        this.merchantName = merchantName;
        this.registeredAddress = registeredAddress;
    }
}
