/*
 * Business exception that passes the fixed error code 006080 and a caller-supplied message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.exception;

import com.brivitra.commons.exception.BaseException;

@Deprecated
public class SignBestMapiException extends BaseException {
    public SignBestMapiException(String errorMsg) {
        super("006080", errorMsg);
    }
}
