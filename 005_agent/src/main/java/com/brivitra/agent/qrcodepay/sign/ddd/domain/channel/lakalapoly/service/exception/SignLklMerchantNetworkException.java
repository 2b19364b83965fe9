/*
 * Exception with code 006803 and a fixed Chinese message reporting a network error and asking the
 * user to check the network.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignLklMerchantNetworkException extends BaseException {


    public SignLklMerchantNetworkException() {
        super("006803", "网络异常，请检查网络");
    }
}
