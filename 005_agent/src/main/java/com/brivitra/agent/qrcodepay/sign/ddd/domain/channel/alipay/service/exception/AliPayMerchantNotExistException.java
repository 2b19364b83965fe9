/*
 * Signals that an Alipay signing merchant could not be found, passing a fixed error code and
 * message to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.service.exception;

import com.brivitra.commons.exception.BaseException;

public class AliPayMerchantNotExistException extends BaseException {
    public AliPayMerchantNotExistException() {
        super("006301", "支付宝签约商户不存在");
    }
}
