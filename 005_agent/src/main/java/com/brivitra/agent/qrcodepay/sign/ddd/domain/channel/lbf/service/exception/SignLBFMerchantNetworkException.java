/*
 * Signals that the LBF call returned no response at all; its code 003001 matches the other signing
 * exceptions, so catch it by type.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * @Description 乐百分商户签约网络异常
 */
@Deprecated
public class SignLBFMerchantNetworkException extends BaseException {

    public SignLBFMerchantNetworkException() {
        super("003001", "网络异常，请检查网络");
    }
}
