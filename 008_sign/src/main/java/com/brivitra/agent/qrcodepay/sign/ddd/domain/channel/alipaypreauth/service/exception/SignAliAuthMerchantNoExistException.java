/*
 * A business error with code 006801, thrown when no pre-authorization signing record matches the
 * id being submitted.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * <p>
 *  支付宝预授权签约信息不存在
 * </p>
 *
 */
public class SignAliAuthMerchantNoExistException extends BaseException {
    public SignAliAuthMerchantNoExistException() {
        super("006801", "支付宝预授权签约信息不存在");
    }
}
