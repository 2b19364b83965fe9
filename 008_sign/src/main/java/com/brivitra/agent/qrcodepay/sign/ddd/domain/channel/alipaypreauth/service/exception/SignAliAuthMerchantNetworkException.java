/*
 * A business error with code 006803 and a fixed network-failure message, thrown when the gateway
 * response is null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * <p>
 *  网络异常，请检查网络
 * </p>
 */
public class SignAliAuthMerchantNetworkException extends BaseException {

    public SignAliAuthMerchantNetworkException() {
        super("006803", "网络异常，请检查网络");
    }
}
