package com.brivitra.agent.qrcodepay.sign.mvc.service;

/**
 * Argument order is merchantId then signId; both are Long, so a swap still compiles.
 */
public interface UpdateSignMerchantBaseService {

    /**
     * 更改基础配置的商户签约信息
     * @param merchantId
     * @param signId
     */
    void updateSignMerchantBase(Long merchantId, Long signId);
}
