/*
 * Declares an update run after signing, keyed by merchant id, and a task-starting method that
 * receives a RocketMqConfig.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service;

import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;

public interface SignMerchantSuccessService {

    /**
     * 签约成功后更改商户信息
     * @param merchantId
     */
    void signSuccess(Long merchantId);

    /**
     * 定时任务
     */
    void startAddTask(RocketMqConfig rocketMqConfig);
}
