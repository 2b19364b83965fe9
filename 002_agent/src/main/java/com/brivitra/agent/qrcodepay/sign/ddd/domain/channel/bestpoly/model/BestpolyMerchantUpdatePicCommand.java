/*
 * Holds a picture URL and its type, plus the merchant number and merchant type, as input for a
 * picture update. Fields are set only through the four-argument constructor, because there are no
 * setters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class BestpolyMerchantUpdatePicCommand {
    private String url;
    private String type;
    private String merchantNo;
    private String merchantType;

    public BestpolyMerchantUpdatePicCommand(String url, String type, String merchantNo, String merchantType) {
        this.url = url;
        this.type = type;
        this.merchantNo = merchantNo;
        this.merchantType = merchantType;
    }
}
