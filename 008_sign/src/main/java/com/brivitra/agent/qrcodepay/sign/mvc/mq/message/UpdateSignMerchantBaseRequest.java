/*
 * Payload the consumer reads from the message JSON, giving the merchant ID and pay channel ID
 * passed to UpdateSignMerchantBaseService. Either one is null when it is absent from the JSON.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.message;

public class UpdateSignMerchantBaseRequest {

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 支付渠道名称ID
     */
    private Long payChannelId;

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getPayChannelId() {
        return payChannelId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayChannelId(Long payChannelId) {
        this.payChannelId = payChannelId;
    }
}
