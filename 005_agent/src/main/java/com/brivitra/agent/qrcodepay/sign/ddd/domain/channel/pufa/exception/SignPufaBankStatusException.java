/*
 * Base exception with code 006056 that SignPufaBank throws whenever the current signing status
 * forbids the requested transition.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * @description 浦发签约异常
 *
 */
@Deprecated
public class SignPufaBankStatusException extends BaseException {

    public SignPufaBankStatusException() {
        super("006056", "签约状态异常");
    }
}
