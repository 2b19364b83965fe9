/*
 * Carries a merchant ID and a manager ID as a message payload, with plain accessors and no checks;
 * both stay null until set.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.message;

public class SignPaymentEventRequest {

    private Long merchantId;

    private Long managerId;

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getManagerId() {
        return managerId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }
}
