package com.brivitra.agent.qrcodepay.sign.mvc.service;

/**
 * Takes the merchant id first, then a second Long id; keep that order.
 */
public interface SignPaymentEventService {

    /**
     * 签约成功事件通知
     * @param merchantId
     * @param id
     */
    void signPayment(Long merchantId, Long id);
}
