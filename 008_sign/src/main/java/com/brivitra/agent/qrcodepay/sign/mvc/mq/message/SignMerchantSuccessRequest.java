/*
 * Holds the merchant ID carried by a sign-success message; it stays null until set.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.message;

public class SignMerchantSuccessRequest {

    /**
     * 商户ID
     */
    private Long merchantId;

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }
}
